package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Rise: brightened, soft warm glow. */
public class IFRiseFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = pow(c.rgb, vec3(0.7, 0.75, 0.85)) * vec3(1.05, 1.0, 0.95);\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFRiseFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
