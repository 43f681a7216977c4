package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Valencia: warm faded yellow. */
public class IFValenciaFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = mix(vec3(0.1, 0.08, 0.04), vec3(1.0, 0.96, 0.82), c.rgb) * 0.88 + 0.06;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFValenciaFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
