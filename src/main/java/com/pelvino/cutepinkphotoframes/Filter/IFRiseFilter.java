/*
 * Raises the channels to the powers (0.7, 0.75, 0.85), which lifts the mid-tones, then applies
 * gains of (1.05, 1.0, 0.95); a red of 0.5 gives about 0.65.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Rise: brightened, soft warm glow. */
public class IFRiseFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = pow(c.rgb, vec3(0.7, 0.75, 0.85)) * vec3(1.05, 1.0, 0.95);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFRiseFilter(Context context) {
        super(SHADER);
    }
}
