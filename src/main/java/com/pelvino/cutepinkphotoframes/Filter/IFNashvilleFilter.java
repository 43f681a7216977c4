package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Nashville: pink-peach, bluish shadows. */
public class IFNashvilleFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = mix(vec3(0.1, 0.08, 0.22), vec3(1.0, 0.88, 0.82), c.rgb);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFNashvilleFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
