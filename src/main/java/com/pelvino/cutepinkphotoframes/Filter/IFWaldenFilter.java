package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Walden: washed-out bright yellow. */
public class IFWaldenFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = mix(c.rgb * 1.15 + vec3(0.08, 0.07, 0.0), vec3(1.0, 0.95, 0.6), 0.15);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFWaldenFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
