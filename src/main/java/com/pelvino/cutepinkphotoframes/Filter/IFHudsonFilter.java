package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Hudson: bright cool blue, vignette. */
public class IFHudsonFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = c.rgb * vec3(1.0, 1.08, 1.2) + vec3(0.02, 0.04, 0.07);\n"
            + "    r *= 1.0 - 0.2 * smoothstep(0.4, 0.85, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFHudsonFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
