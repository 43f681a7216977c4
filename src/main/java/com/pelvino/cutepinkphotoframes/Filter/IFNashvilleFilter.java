/*
 * Maps each channel linearly from (0.1, 0.08, 0.22) at 0 to (1.0, 0.88, 0.82) at 1, so a blue of
 * 0.5 gives 0.22 + 0.5 × 0.6 = 0.52.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Nashville: pink-peach, bluish shadows. */
public class IFNashvilleFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(0.1, 0.08, 0.22), vec3(1.0, 0.88, 0.82), c.rgb);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFNashvilleFilter(Context context) {
        super(SHADER);
    }
}
