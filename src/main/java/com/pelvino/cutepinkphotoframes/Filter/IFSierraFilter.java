package com.pelvino.cutepinkphotoframes.Filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Sierra: faded, soft, warm, vignette. */
public class IFSierraFilter extends GPUImageFilter {
    private static final String SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 r = mix(vec3(0.13, 0.1, 0.08), vec3(0.96, 0.93, 0.86), c.rgb) * 0.9 + 0.05;\n"
            + "    r *= 1.0 - 0.3 * smoothstep(0.35, 0.85, distance(textureCoordinate, vec2(0.5)));\n"
            + "    gl_FragColor = vec4(r, c.a);\n"
            + "}";

    public IFSierraFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, SHADER);
    }
}
