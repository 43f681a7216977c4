/*
 * Gains of (1.0, 1.08, 1.2) plus a small offset cool the colour, and the edges darken by up to 20%
 * from centre distance 0.4 to 0.85; a blue of 0.5 becomes 0.67.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Hudson: bright cool blue, vignette. */
public class IFHudsonFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = c.rgb * vec3(1.0, 1.08, 1.2) + vec3(0.02, 0.04, 0.07);\n"
            + "    r *= 1.0 - 0.2 * smoothstep(0.4, 0.85, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFHudsonFilter(Context context) {
        super(SHADER);
    }
}
