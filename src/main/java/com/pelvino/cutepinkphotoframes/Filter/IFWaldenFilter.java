/*
 * Brightens by 1.15 with a red-green offset, then blends 15% toward (1.0, 0.95, 0.6); a blue of
 * 0.5 gives 0.575 × 0.85 + 0.09 ≈ 0.58.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Walden: washed-out bright yellow. */
public class IFWaldenFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(c.rgb * 1.15 + vec3(0.08, 0.07, 0.0), vec3(1.0, 0.95, 0.6), 0.15);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFWaldenFilter(Context context) {
        super(SHADER);
    }
}
