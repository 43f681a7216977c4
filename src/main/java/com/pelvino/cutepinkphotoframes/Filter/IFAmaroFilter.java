/*
 * Raises each channel to the power 0.85, multiplies by (0.92, 0.94, 0.86) and adds 0.08, so a red
 * of 0.5 becomes about 0.555 × 0.92 + 0.08 ≈ 0.59.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Amaro: bright, cool-yellow, soft. */
public class IFAmaroFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = pow(c.rgb, vec3(0.85)) * vec3(0.92, 0.94, 0.86) + 0.08;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFAmaroFilter(Context context) {
        super(SHADER);
    }
}
