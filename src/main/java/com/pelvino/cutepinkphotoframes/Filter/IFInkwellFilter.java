/*
 * Replaces the colour with its luma by the BT.601 weights, then stretches contrast by 1.2 around
 * 0.5 and clamps; a luma of 0.9 gives 0.98, and 0.95 gives 1.0.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Inkwell: black and white with a little more contrast. */
public class IFInkwellFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    l = clamp((l - 0.5) * 1.2 + 0.5, 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(vec3(l), c.a);\n"
            + "}";

    public IFInkwellFilter(Context context) {
        super(SHADER);
    }
}
