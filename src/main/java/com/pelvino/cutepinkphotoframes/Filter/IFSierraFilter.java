/*
 * Maps each channel from (0.13, 0.1, 0.08) to (0.96, 0.93, 0.86), scales by 0.9 and adds 0.05,
 * then darkens by up to 30% between centre distances 0.35 and 0.85.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Sierra: faded, soft, warm, vignette. */
public class IFSierraFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(0.13, 0.1, 0.08), vec3(0.96, 0.93, 0.86), c.rgb) * 0.9 + 0.05;\n"
            + "    r *= 1.0 - 0.3 * smoothstep(0.35, 0.85, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFSierraFilter(Context context) {
        super(SHADER);
    }
}
