package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Toaster: orange centre, dark edges. */
public class IFToasterFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = c.rgb * vec3(1.15, 1.0, 0.78) + vec3(0.08, 0.03, 0.0);\n"
            + "    r *= 1.0 - 0.7 * smoothstep(0.15, 0.75, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFToasterFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
