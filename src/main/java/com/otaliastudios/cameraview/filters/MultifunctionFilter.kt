/*
 * Adjusts the colors of camera frames on the GPU. Six float parameters are kept in a string-keyed
 * map and uploaded as shader uniforms before each draw. The fragment shader applies exposure,
 * brightness, contrast, saturation, temperature and tint, in that order. onCreate looks up the
 * uniform locations once per program, onPreDraw reads the map and calls glUniform1f, and onDestroy
 * resets the locations to -1. Changes made through changeParam or setParameters take effect on the
 * next draw. The map must hold a Float for all six keys.
 */
package com.otaliastudios.cameraview.filters

import android.opengl.GLES20
import com.otaliastudios.cameraview.filter.BaseFilter
import com.otaliastudios.cameraview.filter.MultiParameterFilter

class MultifunctionFilter : BaseFilter(), MultiParameterFilter {
    /**
     * Uniform locations: 0 until onCreate fills them, and -1 after onDestroy. GL ignores
     * glUniform1f on location -1.
     */
    private var saturationUniform = 0
    private var exposureUniform = 0
    private var brightnessUniform = 0
    private var contrastUniform = 0
    private var temperatureUniform = 0
    private var tintUniform = 0

    /**
     * Keyed by the companion constants. onPreDraw casts each value with as Float, so every key
     * needs a non-null Float.
     */
    private var currentParameters: MutableMap<String, Any?> = mutableMapOf()

    //饱和度
    //曝光
    //亮度
    //对比度
    //色温
    //色调
    init {
        // Identity defaults: 1 for the saturation, contrast and temperature multipliers, and 0 for
        // exposure (2^0 = 1), brightness and tint offsets. A fresh filter therefore leaves colors
        // unchanged.
        currentParameters[SATURATION] = 1.0f
        currentParameters[EXPOSURE] = 0.0f
        currentParameters[BRIGHTNESS] = 0.0f
        currentParameters[CONTRAST] = 1.0f
        currentParameters[TEMPERATURE] = 1.0f
        currentParameters[TINT] = 0.0f
    }

    /**
     * A null argument leaves that parameter as it is; for example, changeParam(contrast = 1.2f)
     * updates only CONTRAST. It writes into whatever map is current, including one passed to
     * setParameters.
     */
    fun changeParam(
        saturation: Float? =null,
        exposure: Float? =null,
        brightness: Float? =null,
        contrast: Float? =null,
        temperature: Float? =null,
        tint: Float? =null
    ) {
        if (saturation != null)
            currentParameters.put(SATURATION, saturation);
        if (exposure != null)
            currentParameters.put(EXPOSURE, exposure);
        if (brightness != null)
            currentParameters.put(BRIGHTNESS, brightness);
        if (contrast != null)
            currentParameters.put(CONTRAST, contrast);
        if (temperature != null)
            currentParameters.put(TEMPERATURE, temperature);
        if (tint != null)
            currentParameters.put(TINT, tint);
    }


    /**
     * Returns the live map, not a copy, so callers see later changes.
     */
    override val parameters: Map<String, Any?>
        get() = currentParameters

    override fun setParameters(parameters: Map<String, Any?>) {
        // The map passed in is used as it is, not copied. It must therefore contain all six keys
        // with Float values, and later changeParam calls write into it.
        currentParameters = parameters as MutableMap<String, Any?>
    }

    /**
     * Picture and video snapshots draw with a copy; BaseFilter.copy carries only one- and
     * two-parameter values, so the copy takes the current values here.
     */
    override fun onCopy(): BaseFilter = MultifunctionFilter().also { it.setParameters(currentParameters.toMutableMap()) }

    /**
     * Colors are not clamped between steps. Exposure multiplies RGB by 2^exposure, so exposure 1
     * doubles each channel. Brightness adds a constant. Contrast pivots around 0.5: with contrast
     * 2, 0.75 becomes 1.0 and 0.25 becomes 0.0. Saturation scales HSV saturation. Temperature
     * scales the Y component between the RGB-to-XYZ and XYZ-to-RGB matrices. Tint adds to hue
     * modulo 1, so tint 0.5 moves the hue halfway round the wheel. Alpha comes straight from the
     * texture.
     */
    override fun getFragmentShader(): String {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES externalTexture;\n" +
                "uniform float saturation;// 饱和度调整参数\n" +
                "uniform float exposure;// 曝光调整参数\n" +
                "uniform float brightness;// 亮度调整参数\n" +
                "uniform float contrast;// 对比度调整参数\n" +
                "uniform float temperature;// 色温调整参数\n" +
                "uniform float tint;// 色调调整参数\n" +
                "// RGB转HSV函数\n" +
                "vec3 rgbToHsv(vec3 rgb) {\n" +
                "    vec4 k = vec4(0.0, -1.0/3.0, 2.0/3.0, -1.0);\n" +
                "    vec4 p = mix(vec4(rgb.bg, k.wz), vec4(rgb.gb, k.xy), step(rgb.b, rgb.g));\n" +
                "    vec4 q = mix(vec4(p.xyw, rgb.r), vec4(rgb.r, p.yzx), step(p.x, rgb.r));\n" +
                "\n" +
                "    float d = q.x - min(q.w, q.y);\n" +
                "    float e = 1.0e-10;\n" +
                "\n" +
                "    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n" +
                "}\n" +
                "\n" +
                "// HSV转RGB函数\n" +
                "vec3 hsvToRgb(vec3 hsv) {\n" +
                "    vec4 k = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n" +
                "    vec3 p = abs(fract(hsv.xxx + k.xyz) * 6.0 - k.www);\n" +
                "    return hsv.z * mix(k.xxx, clamp(p - k.xxx, 0.0, 1.0), hsv.y);\n" +
                "}\n" +
                "\n" +
                "//RGB转XYZ\n" +
                "vec3 RGBtoXYZ(vec3 rgb)\n" +
                "{\n" +
                "    // 将RGB颜色值转换为XYZ颜色空间\n" +
                "    float r = rgb.r;\n" +
                "    float g = rgb.g;\n" +
                "    float b = rgb.b;\n" +
                "\n" +
                "    vec3 xyz;\n" +
                "\n" +
                "    xyz.x = 0.4124564 * r + 0.3575761 * g + 0.1804375 * b;\n" +
                "    xyz.y = 0.2126729 * r + 0.7151522 * g + 0.0721750 * b;\n" +
                "    xyz.z = 0.0193339 * r + 0.1191920 * g + 0.9503041 * b;\n" +
                "\n" +
                "    return xyz;\n" +
                "}\n" +
                "\n" +
                "//XYZ转RGB\n" +
                "vec3 XYZtoRGB(vec3 xyz)\n" +
                "{\n" +
                "    // 将XYZ颜色值转换回RGB颜色空间\n" +
                "    float x = xyz.x;\n" +
                "    float y = xyz.y;\n" +
                "    float z = xyz.z;\n" +
                "\n" +
                "    vec3 rgb;\n" +
                "\n" +
                "    rgb.r = 3.2404542 * x - 1.5371385 * y - 0.4985314 * z;\n" +
                "    rgb.g = -0.9692660 * x + 1.8760108 * y + 0.0415560 * z;\n" +
                "    rgb.b = 0.0556434 * x - 0.2040259 * y + 1.0572252 * z;\n" +
                "\n" +
                "    return rgb;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "    //取纹理上指定坐标的颜色\n" +
                "    vec4 texColor  = texture2D(externalTexture, vTextureCoord);\n" +
                "\n" +
                "    // 将颜色转换为HSV\n" +
                "    vec3 hsv = rgbToHsv(texColor.rgb);\n" +
                "\n" +
                "    // 曝光调整(颜色乘以曝光度平方)\n" +
                "    vec3 exposedColor = vec3(texColor.rgb * pow(2.0, exposure));\n" +
                "\n" +
                "    // 亮度调整(整体颜色的提亮和减弱亮度)\n" +
                "    vec3 brightenedColor = exposedColor + brightness;\n" +
                "\n" +
                "    // 对比度调整\n" +
                "    vec3 contrastedColor = brightenedColor * contrast + 0.5 * (1.0 - contrast);\n" +
                "\n" +
                "    // 饱和度调整\n" +
                "    vec3 hsv2 = rgbToHsv(contrastedColor);\n" +
                "    hsv2.y *= saturation;\n" +
                "    vec3 saturatedColor = hsvToRgb(hsv2);\n" +
                "\n" +
                "    // 色温调整\n" +
                "    // 将RGB颜色值转换为XYZ颜色值\n" +
                "    vec3 xyz = RGBtoXYZ(saturatedColor.rgb);\n" +
                "\n" +
                "    // 根据色温调整XYZ颜色值\n" +
                "    xyz.y = xyz.y * temperature;\n" +
                "\n" +
                "    // 将调整后的XYZ颜色值转换回RGB颜色值\n" +
                "    vec3 correctedColor = XYZtoRGB(xyz);\n" +
                "    // vec3 correctedColor = mix(saturatedColor, vec3(1.0), temperature);\n" +
                "\n" +
                "    // 色调调整\n" +
                "    // vec3 finalColor = mix(correctedColor, vec3(0.5), tint);\n" +
                "    vec3 hsv3 = rgbToHsv(correctedColor);\n" +
                "    hsv3.x = mod((hsv3.x + tint), 1.0);\n" +
                "    vec3 finalColor= hsvToRgb(hsv3);\n" +
                "\n" +
                "    gl_FragColor = vec4(finalColor, texColor.a);\n" +
                "}\n"

    }

    /**
     * Locations are found by name, so the shader's uniform names must match these strings; a name
     * not found gives -1.
     */
    override fun onCreate(programHandle: Int) {
        super.onCreate(programHandle)
        saturationUniform = GLES20.glGetUniformLocation(programHandle, "saturation")
        exposureUniform = GLES20.glGetUniformLocation(programHandle, "exposure")
        brightnessUniform = GLES20.glGetUniformLocation(programHandle, "brightness")
        contrastUniform = GLES20.glGetUniformLocation(programHandle, "contrast")
        temperatureUniform = GLES20.glGetUniformLocation(programHandle, "temperature")
        tintUniform = GLES20.glGetUniformLocation(programHandle, "tint")

    }

    /**
     * With -1, any later glUniform1f call is ignored instead of writing to a location of a program
     * that is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        saturationUniform = -1
        exposureUniform = -1
        brightnessUniform = -1
        contrastUniform = -1
        temperatureUniform = -1
        tintUniform = -1

    }

    /**
     * Runs before each frame. Each cast throws if a value is missing or is not a Float, for
     * example a Double or Int put in through setParameters.
     */
    override fun onPreDraw(timestampUs: Long, transformMatrix: FloatArray) {
        super.onPreDraw(timestampUs, transformMatrix)
        GLES20.glUniform1f(saturationUniform,currentParameters[SATURATION] as Float)
        GLES20.glUniform1f(exposureUniform,currentParameters[EXPOSURE] as Float)
        GLES20.glUniform1f(brightnessUniform,currentParameters[BRIGHTNESS] as Float)
        GLES20.glUniform1f(contrastUniform,currentParameters[CONTRAST] as Float)
        GLES20.glUniform1f(temperatureUniform,currentParameters[TEMPERATURE] as Float)
        GLES20.glUniform1f(tintUniform,currentParameters[TINT] as Float)


    }

    /**
     * These keys are also the uniform names used in the shader and in onCreate.
     */
    companion object {
        const val SATURATION: String = "saturation"

        const val EXPOSURE: String = "exposure"

        const val BRIGHTNESS: String = "brightness"

        const val CONTRAST: String = "contrast"

        const val TEMPERATURE: String = "temperature"

        const val TINT: String = "tint"
    }
}
