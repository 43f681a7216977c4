package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Brannan: contrasty, metallic, yellow-green. */
public class IFBrannanFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = (mix(vec3(dot(c.rgb, vec3(0.3, 0.59, 0.11))), c.rgb, 0.55) * 1.35 - 0.17) * vec3(1.02, 1.05, 0.88);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFBrannanFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
