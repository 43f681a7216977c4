/*
 * Keeps 45% of the colour against its grey, tints by (1.08, 0.92, 1.01) and subtracts 0.05, then
 * darkens by up to 70% between centre distances 0.2 and 0.75.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Sutro: muted purple-brown, vignette. */
public class IFSutroFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), c.rgb, 0.45) * vec3(1.08, 0.92, 1.01) - 0.05;\n"
            + "    r *= 1.0 - 0.7 * smoothstep(0.2, 0.75, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFSutroFilter(Context context) {
        super(SHADER);
    }
}
