package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Lord Kelvin: strong orange warmth. */
public class IFLordKelvinFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = pow(c.rgb, vec3(0.75, 0.95, 1.4)) * vec3(1.1, 1.0, 0.82);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFLordKelvinFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
