package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Amaro: bright, cool-yellow, soft. */
public class IFAmaroFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = pow(c.rgb, vec3(0.85)) * vec3(0.92, 0.94, 0.86) + 0.08;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFAmaroFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
