package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** 1977: faded pink-red, lifted blacks. */
public class IF1977Filter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = mix(vec3(0.14, 0.05, 0.08), vec3(1.0, 0.9, 0.88), c.rgb) * 0.9 + 0.05;\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IF1977Filter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
