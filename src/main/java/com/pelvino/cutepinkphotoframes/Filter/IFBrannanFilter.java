/*
 * Keeps 55% of the colour against its weighted grey, stretches it by 1.35 minus 0.17, then tints
 * it; a mid grey of 0.5 gives 0.505, and its red 0.515.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Brannan: contrasty, metallic, yellow-green. */
public class IFBrannanFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = (mix(vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), c.rgb, 0.55) * 1.35 - 0.17) * vec3(1.02, 1.05, 0.88);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFBrannanFilter(Context context) {
        super(SHADER);
    }
}
