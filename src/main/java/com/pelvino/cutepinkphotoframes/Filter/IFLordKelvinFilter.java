/*
 * Raises red, green and blue to the powers 0.75, 0.95 and 1.4, then applies gains of (1.1, 1.0,
 * 0.82); at 0.5, red gives 0.65 and blue 0.31.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Lord Kelvin: strong orange warmth. */
public class IFLordKelvinFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = pow(c.rgb, vec3(0.75, 0.95, 1.4)) * vec3(1.1, 1.0, 0.82);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFLordKelvinFilter(Context context) {
        super(SHADER);
    }
}
