package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Inkwell: black and white with a little more contrast. */
public class IFInkwellFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    l = clamp((l - 0.5) * 1.2 + 0.5, 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(vec3(l), c.a);\n"
            + "}";

    public IFInkwellFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
