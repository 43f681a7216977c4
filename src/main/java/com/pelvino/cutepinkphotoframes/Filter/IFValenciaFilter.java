/*
 * Maps each channel from (0.1, 0.08, 0.04) to (1.0, 0.96, 0.82), then scales by 0.88 and adds
 * 0.06, so a zero red gives 0.148.
 */
package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

/** Valencia: warm faded yellow. */
public class IFValenciaFilter extends IFShaderFilter {
    private static final String SHADER = ""
            + "    vec3 r = mix(vec3(0.1, 0.08, 0.04), vec3(1.0, 0.96, 0.82), c.rgb) * 0.88 + 0.06;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFValenciaFilter(Context context) {
        super(SHADER);
    }
}
