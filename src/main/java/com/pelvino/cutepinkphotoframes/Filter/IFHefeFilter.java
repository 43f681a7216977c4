/*
 * Stretches contrast (× 1.3 − 0.15), pushes colour 30% past its grey, tints, then darkens by up to
 * 45% between centre distances 0.3 and 0.8; a grey of 0.5 stays 0.5 before the tint.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Hefe: punchy, warm, vignette. */
public class IFHefeFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = c.rgb * 1.3 - 0.15;\n"
            + "    r = mix(vec3(dot(r, vec3(0.3, 0.59, 0.11))), r, 1.3) * vec3(1.08, 1.0, 0.86);\n"
            + "    r *= 1.0 - 0.45 * smoothstep(0.3, 0.8, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFHefeFilter(Context context) {
        super(SHADER);
    }
}
