/*
 * Keeps 40% of the colour against its grey, tints and lifts it, then darkens by up to 40% between
 * centre distances 0.3 and 0.8; a corner, at about 0.707, keeps about 64%.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Earlybird: warm faded sepia, vignette. */
public class IFEarlybirdFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(c.rgb, vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), 0.6) * vec3(0.95, 0.8, 0.6) + vec3(0.12, 0.08, 0.04);\n"
            + "    r *= 1.0 - 0.4 * smoothstep(0.3, 0.8, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFEarlybirdFilter(Context context) {
        super(SHADER);
    }
}
