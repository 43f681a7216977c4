/*
 * Applies gains of (1.15, 1.0, 0.78) plus a red-green offset, then darkens by up to 70% between
 * centre distances 0.15 and 0.75; a corner, at about 0.707, keeps about 31%.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Toaster: orange centre, dark edges. */
public class IFToasterFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = c.rgb * vec3(1.15, 1.0, 0.78) + vec3(0.08, 0.03, 0.0);\n"
            + "    r *= 1.0 - 0.7 * smoothstep(0.15, 0.75, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFToasterFilter(Context context) {
        super(SHADER);
    }
}
