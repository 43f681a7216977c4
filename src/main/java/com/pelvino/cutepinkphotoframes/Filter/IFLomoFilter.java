/*
 * Pushes colour 50% past its grey and stretches by 1.4 minus 0.2, which leaves 0.5 at 0.5, then
 * darkens by up to 75% between centre distances 0.2 and 0.75.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Lomo: punchy, dark vignette. */
public class IFLomoFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), c.rgb, 1.5) * 1.4 - 0.2;\n"
            + "    r *= 1.0 - 0.75 * smoothstep(0.2, 0.75, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFLomoFilter(Context context) {
        super(SHADER);
    }
}
