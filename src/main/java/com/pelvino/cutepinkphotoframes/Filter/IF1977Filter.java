/*
 * Blends each channel from (0.14, 0.05, 0.08) at 0 to (1.0, 0.9, 0.88) at 1, then scales by 0.9
 * and adds 0.05, so a zero red comes out at 0.176.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** 1977: faded pink-red, lifted blacks. */
public class IF1977Filter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(0.14, 0.05, 0.08), vec3(1.0, 0.9, 0.88), c.rgb) * 0.9 + 0.05;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IF1977Filter(Context context) {
        super(SHADER);
    }
}
