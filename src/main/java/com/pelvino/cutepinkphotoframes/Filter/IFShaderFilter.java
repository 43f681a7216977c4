package com.pelvino.cutepinkphotoframes.Filter;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Base of the filters: each fragment shader starts with these lines, which read the pixel into c,
 * and goes on with the filter's own body.
 */
abstract class IFShaderFilter extends GPUImageFilter {
    private static final String HEAD = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n";

    IFShaderFilter(String body) {
        super(NO_FILTER_VERTEX_SHADER, HEAD + body);
    }
}
