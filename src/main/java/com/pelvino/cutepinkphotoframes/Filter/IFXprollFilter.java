/*
 * Puts each channel through a smoothstep S-curve (0.25 becomes 0.156), blends an offset version
 * toward a tinted one by the curved green, then darkens by up to 45% between centre distances 0.3
 * and 0.8.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** X-Pro II: cross-processed, vignette. */
public class IFXprollFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = smoothstep(0.0, 1.0, c.rgb);\n"
            + "    r = mix(r + vec3(-0.05, 0.03, 0.08), r * vec3(1.08, 1.05, 0.8), r.g);\n"
            + "    r *= 1.0 - 0.45 * smoothstep(0.3, 0.8, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFXprollFilter(Context context) {
        super(SHADER);
    }
}
