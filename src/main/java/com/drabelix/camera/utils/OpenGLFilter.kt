/*
 * Applies a CameraView filter's fragment shader to a Bitmap off-screen. applyFilter sets up an EGL
 * display, an RGBA8888 pbuffer the size of the bitmap and an OpenGL ES 2 context. It then uploads
 * the bitmap as a 2D texture through loadTexture, compiles the pass-through vertex shader and the
 * filter's shader through loadShader, draws one full-screen quad and reads the pixels back into a
 * new ARGB_8888 bitmap. All EGL and GL objects are created and destroyed within that one call. The
 * only state kept between calls is the shared vertex buffer, whose read position applyFilter
 * resets before each use. The FRAGMENT_SHADER_* strings are further shader sources that read the
 * same varying the vertex shader writes.
 */
package com.drabelix.camera.utils

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.opengl.GLUtils

import com.otaliastudios.cameraview.filter.Filters

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Holds the filter to render with. Because filters is a val and is read again through
 * fragmentShaderCode on each applyFilter call, one instance always renders with that one filter.
 */
class OpenGLFilter(
    val filters: Filters
) {

    /**
     * Name of the clip-space position attribute. applyFilter looks it up by this name after
     * linking, so it must match the declaration in vertexShaderCode.
     */
    val DEFAULT_VERTEX_POSITION_NAME = "aPosition"
    val DEFAULT_VERTEX_TEXTURE_COORDINATE_NAME = "aTextureCoord"
    val DEFAULT_VERTEX_MVP_MATRIX_NAME = "uMVPMatrix"
    val DEFAULT_VERTEX_TRANSFORM_MATRIX_NAME = "uTexMatrix"
    /**
     * Despite the fragment prefix, this names the per-vertex texture-coordinate attribute in
     * vertexShaderCode. applyFilter looks it up to feed it the last two floats of each vertex.
     */
    val DEFAULT_FRAGMENT_POSITION_NAME = "fPosition"
    /**
     * Varying through which the vertex shader hands texture coordinates to the fragment stage. A
     * fragment shader must declare a varying of this exact name and type for the linked program to
     * pass the coordinates through.
     */
    val DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME = "vTextureCoord"



    // The filter's shader samples an external OES texture; here the input is a plain 2D texture.
    private val fragmentShaderCode: String
        get() = filters.newInstance().fragmentShader.replace("samplerExternalOES", "sampler2D")

    /**
     * Pass-through vertex shader. No matrices are applied, so positions come straight from the
     * vertex data, and each texture coordinate is copied unchanged into the varying and
     * interpolated across the quad.
     */
    private val vertexShaderCode = """
            attribute vec4 $DEFAULT_VERTEX_POSITION_NAME;
            attribute vec2 $DEFAULT_FRAGMENT_POSITION_NAME;
            varying vec2 $DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME;
            void main() {
                gl_Position = $DEFAULT_VERTEX_POSITION_NAME;
             $DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME=$DEFAULT_FRAGMENT_POSITION_NAME;
            }
        """.trimIndent()

    /**
     * Full-screen quad with five floats per vertex: x, y, z in clip space, then s, t texture
     * coordinates. The order is top-left, bottom-left, bottom-right, top-right. A triangle fan
     * from the first vertex splits this into two triangles that cover the viewport.
     */
    private val vertices = floatArrayOf(
        -1f, 1f, 0f, 0f, 1f,
        -1f, -1f, 0f, 0f, 0f,
        1f, -1f, 0f, 1f, 0f,
        1f, 1f, 0f, 1f, 1f
    )

    /**
     * Direct buffer in native byte order because GL reads it from native memory. It holds 20
     * floats of 4 bytes each, 80 bytes in all. The position goes back to 0 after filling so the
     * first reader starts at vertex 0.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(vertices.size * 4).run {
        order(ByteOrder.nativeOrder())
        asFloatBuffer().apply {
            put(vertices)
            position(0)
        }
    }

    /**
     * Byte distance between consecutive vertices: 5 floats of 4 bytes, so 20 bytes. Both attribute
     * pointers use it.
     */
    private val vertexStride = 5 * 4

    /**
     * Runs synchronously. It makes its context current on the calling thread and releases it
     * before returning. The result always has the input's width and height.
     */
    fun applyFilter(inputBitmap: Bitmap): Bitmap {
        val eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // The major version goes to index 0 and the minor version to index 1 of the same array.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)

        val configAttributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE
        )
        val eglConfigs = arrayOfNulls<EGLConfig>(1)
        // Only one slot is passed, so the first matching RGBA8888 ES2 pbuffer config is used.
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, eglConfigs, 0, eglConfigs.size, IntArray(1), 0)
        // If no config matched, this slot is still null when passed to the context and surface
        // calls below.
        val eglConfig = eglConfigs[0]

        val contextAttributes = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        // EGL_CONTEXT_CLIENT_VERSION 2 requests an ES 2 context, matching the ES2 renderable bit
        // required of the config. EGL_NO_CONTEXT means no objects are shared with any other
        // context.
        val eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)

        val surfaceAttributes = intArrayOf(
            EGL14.EGL_WIDTH, inputBitmap.width,
            EGL14.EGL_HEIGHT, inputBitmap.height,
            EGL14.EGL_NONE
        )
        // Off-screen surface the exact size of the bitmap, so each framebuffer pixel corresponds
        // to one bitmap pixel.
        val eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttributes, 0)
        // Must come before every GLES20 call below, because those calls act on whatever context is
        // current on this thread.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        // fragmentShaderCode builds a new filter instance and rewrites its sampler type each time
        // it is read. It is read once per call, here.
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)

        val program = GLES20.glCreateProgram().apply {
            GLES20.glAttachShader(this, vertexShader)
            GLES20.glAttachShader(this, fragmentShader)
            GLES20.glLinkProgram(this)
        }

        // loadTexture leaves the texture bound to GL_TEXTURE_2D on the default active unit 0.
        // Sampler uniforms start at 0 after linking, so the filter's sampler reads this texture
        // without any glUniform call.
        val textureId = loadTexture(inputBitmap)

        // Maps clip space -1..1 onto the whole pbuffer. For a 640x480 bitmap, clip x -1 lands at
        // column 0 and +1 at column 640, and clip y -1 lands at row 0.
        GLES20.glViewport(0, 0, inputBitmap.width, inputBitmap.height)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        GLES20.glUseProgram(program)
        val positionAttribute = GLES20.glGetAttribLocation(program, DEFAULT_VERTEX_POSITION_NAME)
        val textureCoordAttribute = GLES20.glGetAttribLocation(program, DEFAULT_FRAGMENT_POSITION_NAME)

        GLES20.glEnableVertexAttribArray(positionAttribute)
        // The previous call left the shared buffer at position 3 after the texture-coordinate
        // setup. glVertexAttribPointer takes its starting offset from the buffer's position, so it
        // must go back to 0 first.
        vertexBuffer.position(0)
        // Three floats (x, y, z) per vertex, stepping 20 bytes to reach the next vertex.
        GLES20.glVertexAttribPointer(positionAttribute, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer)

        GLES20.glEnableVertexAttribArray(textureCoordAttribute)
        // Texture coordinates follow the three position floats of each vertex.
        vertexBuffer.position(3)
        // With the 20-byte stride this reads floats 3-4, 8-9, 13-14 and 18-19, which are the s, t
        // pairs.
        GLES20.glVertexAttribPointer(textureCoordAttribute, 2, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer)

        // Four vertices drawn as a fan give triangles (0,1,2) and (0,2,3), which cover every pixel
        // of the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4)

        GLES20.glDisableVertexAttribArray(positionAttribute)
        GLES20.glDisableVertexAttribArray(textureCoordAttribute)

        // Four bytes per pixel for GL_RGBA with unsigned bytes. For example, a 1920x1080 bitmap
        // needs 8,294,400 bytes.
        val pixelBuffer = ByteBuffer.allocate(inputBitmap.width * inputBitmap.height * 4)
        // Rows come back bottom row first. The bitmap's first row was uploaded at t=0, which the
        // quad maps to the bottom of the surface. So the first row read back is again the bitmap's
        // first row, and copyPixelsFromBuffer puts it at the top, keeping the image's orientation.
        GLES20.glReadPixels(0, 0, inputBitmap.width, inputBitmap.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)

        // GL objects are deleted while the context is still current, then it is released and the
        // EGL objects are torn down.
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        GLES20.glDeleteProgram(program)
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglTerminate(eglDisplay)

        // copyPixelsFromBuffer reads from the buffer's current position, so the position is set to
        // 0 first.
        pixelBuffer.rewind()
        val resultBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
        // The GL_RGBA bytes are copied as they are. ARGB_8888 pixels are stored in memory in R, G,
        // B, A byte order, so the channels line up.
        resultBitmap.copyPixelsFromBuffer(pixelBuffer)
        return resultBitmap
    }

    /**
     * Creates, sources and compiles one shader and returns its handle. applyFilter attaches the
     * handle to its program and deletes it after drawing.
     */
    private fun loadShader(type: Int, shaderCode: String): Int {
        return GLES20.glCreateShader(type).also { shader ->
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
        }
    }

    /**
     * Creates a texture and leaves it bound, which applyFilter relies on when drawing. The min
     * filter is set to a non-mipmap mode because the default one needs mipmap levels, and only
     * level 0 is uploaded here.
     */
    private fun loadTexture(bitmap: Bitmap): Int {
        val textureIds = IntArray(1)
        GLES20.glGenTextures(1, textureIds, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        // Uploads level 0 from the bitmap with border 0. The internal format and type are taken
        // from the bitmap's config.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        return textureIds[0]
    }

    /**
     * Grayscale by an unweighted mean of the three channels, keeping alpha. For example, pure red
     * (1, 0, 0) becomes 0.333 gray.
     */
    val FRAGMENT_SHADER_GRAYSCALE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float gray = (color.r + color.g + color.b) / 3.0;
        gl_FragColor = vec4(vec3(gray), color.a);
    }
"""

    /**
     * Replaces each channel c with 1 - c and leaves alpha unchanged. For example, (0.2, 0.5, 1.0)
     * becomes (0.8, 0.5, 0.0).
     */
    val FRAGMENT_SHADER_INVERT = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        gl_FragColor = vec4(vec3(1.0 - color.rgb), color.a);
    }
"""

    /**
     * Adds the differences from the left and upper neighbours to mid-gray. The 0.001 offsets are
     * in texture units, so they are about one texel on a 1000-pixel-wide image. Flat areas come
     * out as 0.5 gray with alpha forced to 1.
     */
    val FRAGMENT_SHADER_EMBOSS = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec3 tc = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}).rgb;
        vec3 tcLeft = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-0.001, 0.0)).rgb;
        vec3 tcUp = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.0, -0.001)).rgb;
        vec3 color = vec3(0.5) + tc - tcLeft + tc - tcUp;
        gl_FragColor = vec4(color, 1.0);
    }
"""

    /**
     * Each output channel is a weighted sum of all three input channels. Results above 1 are
     * clamped by the 8-bit framebuffer. For example, white gives r = 0.393 + 0.769 + 0.189 =
     * 1.351, which is stored as 1.
     */
    val FRAGMENT_SHADER_SEPIA = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float r = dot(color.rgb, vec3(0.393, 0.769, 0.189));
        float g = dot(color.rgb, vec3(0.349, 0.686, 0.168));
        float b = dot(color.rgb, vec3(0.272, 0.534, 0.131));
        gl_FragColor = vec4(r, g, b, color.a);
    }
"""

    /**
     * Box-weighted 3x3 blur. The weights are 4 x 0.0625 + 4 x 0.125 + 0.25 = 1.0, so overall
     * brightness is kept. The 0.01 offset is one percent of the image size, whatever the
     * resolution.
     */
    val FRAGMENT_SHADER_BLUR = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 sum = vec4(0.0);
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-0.01, -0.01)) * 0.0625;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2( 0.01, -0.01)) * 0.0625;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-0.01,  0.01)) * 0.0625;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2( 0.01,  0.01)) * 0.0625;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-0.01,  0.00)) * 0.125;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2( 0.01,  0.00)) * 0.125;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2( 0.00, -0.01)) * 0.125;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2( 0.00,  0.01)) * 0.125;
        sum += texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}) * 0.25;
        gl_FragColor = sum;
    }
"""

    /**
     * The 3x3 Laplacian-style kernel sums to zero, so uniform regions turn black and only changes
     * in colour remain. Samples are spaced 0.01 texture units apart. Alpha is forced to 1.
     */
    val FRAGMENT_SHADER_EDGE_DETECTION = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 offset[9];
        offset[0] = vec2(-1.0,  1.0);
        offset[1] = vec2( 0.0,  1.0);
        offset[2] = vec2( 1.0,  1.0);
        offset[3] = vec2(-1.0,  0.0);
        offset[4] = vec2( 0.0,  0.0);
        offset[5] = vec2( 1.0,  0.0);
        offset[6] = vec2(-1.0, -1.0);
        offset[7] = vec2( 0.0, -1.0);
        offset[8] = vec2( 1.0, -1.0);
        
        float kernel[9];
        kernel[0] = -1.0; kernel[1] = -1.0; kernel[2] = -1.0;
        kernel[3] = -1.0; kernel[4] =  8.0; kernel[5] = -1.0;
        kernel[6] = -1.0; kernel[7] = -1.0; kernel[8] = -1.0;

        vec4 sum = vec4(0.0);
        for (int i = 0; i < 9; i++) {
            vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + offset[i] * 0.01);
            sum += color * kernel[i];
        }
        gl_FragColor = vec4(sum.rgb, 1.0);
    }
"""

    /**
     * Multiplies RGB by the brightness uniform and keeps alpha. For example, 1.0 leaves the image
     * unchanged and 0.5 halves every channel.
     */
    val FRAGMENT_SHADER_BRIGHTNESS = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float brightness;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        gl_FragColor = vec4(color.rgb * brightness, color.a);
    }
"""

    /**
     * The weights are 5 for the centre and -1 for each of four neighbours, summing to 1. Flat
     * areas are therefore unchanged, and differences from the neighbours are amplified.
     */
    val FRAGMENT_SHADER_SHARPEN = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec3 tc = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}).rgb;
        vec3 tcLeft = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-0.001, 0.0)).rgb;
        vec3 tcRight = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.001, 0.0)).rgb;
        vec3 tcUp = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.0, -0.001)).rgb;
        vec3 tcDown = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.0, 0.001)).rgb;
        vec3 color = tc * 5.0 - (tcLeft + tcRight + tcUp + tcDown);
        gl_FragColor = vec4(color, 1.0);
    }
"""

    val FRAGMENT_SHADER_GAUSSIAN_BLUR = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 tex_offset = 1.0 / vec2(textureSize(sTexture, 0)); // gets size of single texel
        float kernel[9];
        kernel[0] = 1.0 / 16.0; kernel[1] = 2.0 / 16.0; kernel[2] = 1.0 / 16.0;
        kernel[3] = 2.0 / 16.0; kernel[4] = 4.0 / 16.0; kernel[5] = 2.0 / 16.0;
        kernel[6] = 1.0 / 16.0; kernel[7] = 2.0 / 16.0; kernel[8] = 1.0 / 16.0;
        
        vec3 sampleTex[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                sampleTex[i * 3 + j] = vec3(texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + tex_offset * vec2(i - 1, j - 1)));
            }
        }
        
        vec3 col = vec3(0.0);
        for (int i = 0; i < 9; i++) {
            col += sampleTex[i] * kernel[i];
        }
        
        gl_FragColor = vec4(col, 1.0);
    }
"""

    /**
     * Thresholds the weighted luma into pure black or white. For example, pure red has luma 0.299,
     * which is below 0.5, so it becomes black. Pure green has luma 0.587 and becomes white.
     */
    val FRAGMENT_SHADER_CARTOON = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float gray = dot(color.rgb, vec3(0.299, 0.587, 0.114));
        float threshold = 0.5;
        if (gray > threshold) {
            gray = 1.0;
        } else {
            gray = 0.0;
        }
        gl_FragColor = vec4(vec3(gray), color.a);
    }
"""

    /**
     * Snaps coordinates down to a grid of pixelSize texture units so that each cell shows one
     * sample. For example, pixelSize 0.05 gives 20 cells across the image.
     */
    val FRAGMENT_SHADER_PIXELATE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float pixelSize;
    void main() {
        vec2 coord = vec2(pixelSize * floor( ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.x / pixelSize), pixelSize * floor( ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.y / pixelSize));
        vec4 color = texture2D(sTexture, coord);
        gl_FragColor = vec4(color.rgb, 1.0);
    }
"""

    /**
     * Takes red from amount to the right, blue from amount to the left, and green and alpha from
     * the pixel itself.
     */
    val FRAGMENT_SHADER_RGB_SPLIT = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float amount;
    void main() {
        vec2 offset = vec2(amount, 0.0);
        vec4 color;
        color.r = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + offset).r;
        color.g = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}).g;
        color.b = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} - offset).b;
        color.a = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}).a;
        gl_FragColor = color;
    }
"""

    /**
     * Rotates colour around the gray axis by hue times pi. At hue 0, c = 1 and s = 0, which gives
     * weights (3, 0, 0) / 3 = (1, 0, 0), the identity. At hue 1 the rotation is 180 degrees.
     */
    val FRAGMENT_SHADER_HUE_ADJUST = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float hue;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float angle = hue * 3.14159265;
        float s = sin(angle), c = cos(angle);
        vec3 weights = (vec3(2.0 * c, -sqrt(3.0) * s - c, sqrt(3.0) * s - c) + 1.0) / 3.0;
        float len = length(color.rgb);
        color.rgb = vec3(
            dot(color.rgb, weights.xyz),
            dot(color.rgb, weights.zxy),
            dot(color.rgb, weights.yzx)
        );
        gl_FragColor = color;
    }
"""

    /**
     * Scales the distance from 0.5 by contrast. Negative values are clamped to 0, which turns
     * every pixel into flat 0.5 gray. For example, 2.0 maps 0.75 to 1.0.
     */
    val FRAGMENT_SHADER_CONTRAST = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float contrast;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        color.rgb = ((color.rgb - 0.5) * max(contrast, 0.0)) + 0.5;
        gl_FragColor = color;
    }
"""

    /**
     * Uses the same coefficients as FRAGMENT_SHADER_SEPIA, so the output is identical.
     */
    val FRAGMENT_SHADER_STRONG_SEPIA = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float r = dot(color.rgb, vec3(0.393, 0.769, 0.189));
        float g = dot(color.rgb, vec3(0.349, 0.686, 0.168));
        float b = dot(color.rgb, vec3(0.272, 0.534, 0.131));
        gl_FragColor = vec4(r, g, b, color.a);
    }
"""

    /**
     * Blends toward vignetteColor by how far the texture coordinate lies from vignetteCenter.
     * Distances below vignetteStart are untouched, and distances beyond vignetteEnd are fully
     * vignetteColor, with a smoothstep between the two.
     */
    val FRAGMENT_SHADER_VIGNETTE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform vec2 vignetteCenter;
    uniform vec3 vignetteColor;
    uniform float vignetteStart;
    uniform float vignetteEnd;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float d = distance( ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}, vignetteCenter);
        float percent = smoothstep(vignetteStart, vignetteEnd, d);
        color.rgb = mix(color.rgb, vignetteColor, percent);
        gl_FragColor = color;
    }
"""

    /**
     * Splits the height into ten bands. In the upper half of each band, x is shifted by up to 0.05
     * using a sine of y. For example, at y = 0.07, fract(0.7) is greater than 0.5, so that row
     * shifts.
     */
    val FRAGMENT_SHADER_GLITCH = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 uv =  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
        if (fract(uv.y * 10.0) > 0.5) {
            uv.x += 0.05 * sin(uv.y * 100.0);
        }
        gl_FragColor = texture2D(sTexture, uv);
    }
"""

    val FRAGMENT_SHADER_SOBEL_EDGE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 texelSize = 1.0 / vec2(textureSize(sTexture, 0));
        float kernel[9];
        kernel[0] = -1.0; kernel[1] = -2.0; kernel[2] = -1.0;
        kernel[3] =  0.0; kernel[4] =  0.0; kernel[5] =  0.0;
        kernel[6] =  1.0; kernel[7] =  2.0; kernel[8] =  1.0;

        vec3 sampleTex[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                sampleTex[i * 3 + j] = vec3(texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + texelSize * vec2(float(i - 1), float(j - 1))));
            }
        }
        
        vec3 col = vec3(0.0);
        for (int i = 0; i < 9; i++) {
            col += sampleTex[i] * kernel[i];
        }
        
        gl_FragColor = vec4(col, 1.0);
    }
"""

    /**
     * Averages two textures equally. Each output channel is half of each input.
     */
    val FRAGMENT_SHADER_DOUBLE_EXPOSURE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform sampler2D sTexture2; // Second texture
    void main() {
        vec4 color1 = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        vec4 color2 = texture2D(sTexture2,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        gl_FragColor = mix(color1, color2, 0.5);
    }
"""

    /**
     * Keeps red and alpha at the pixel itself and takes green and blue from 0.01 to the right,
     * which offsets colour fringes horizontally.
     */
    val FRAGMENT_SHADER_COLOR_SPLIT = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        vec4 colorShifted = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.01, 0.0));
        gl_FragColor = vec4(color.r, colorShifted.g, colorShifted.b, color.a);
    }
"""

    val FRAGMENT_SHADER_SKETCH = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 texelSize = 1.0 / vec2(textureSize(sTexture, 0));
        vec3 tc = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}).rgb;
        vec3 tcLeft = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(-texelSize.x, 0.0)).rgb;
        vec3 tcRight = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(texelSize.x, 0.0)).rgb;
        vec3 tcUp = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.0, -texelSize.y)).rgb;
        vec3 tcDown = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME} + vec2(0.0, texelSize.y)).rgb;
        vec3 edges = vec3(abs(tcLeft - tcRight) + abs(tcUp - tcDown));
        gl_FragColor = vec4(edges, 1.0);
    }
"""

    /**
     * Any x past 0.5 is reflected to 1 - x, so the right half repeats the left half mirrored. For
     * example, x = 0.8 samples x = 0.2.
     */
    val FRAGMENT_SHADER_MIRROR = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec2 mirroredCoord = vec2( ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.x > 0.5 ? 1.0 -  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.x :  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.x,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME}.y);
        gl_FragColor = texture2D(sTexture, mirroredCoord);
    }
"""

    /**
     * Displaces x and y by up to 0.05 along sines of the other axis, with the time uniform
     * shifting the phase.
     */
    val FRAGMENT_SHADER_WARP = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float time;
    void main() {
        vec2 p =  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
        p.x += 0.05 * sin(10.0 * p.y + time);
        p.y += 0.05 * sin(10.0 * p.x + time);
        gl_FragColor = texture2D(sTexture, p);
    }
"""

    /**
     * Displaces only y, by up to 0.1, along a sine of x with the time uniform shifting the phase,
     * giving a vertical ripple.
     */
    val FRAGMENT_SHADER_WAVE = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    uniform float time;
    void main() {
        vec2 p =  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
        p.y += 0.1 * sin(10.0 * p.x + time);
        gl_FragColor = texture2D(sTexture, p);
    }
"""

    /**
     * Blends toward green by luma, so darker pixels keep more of their colour. For example, white
     * has luma 1 and becomes pure green, while black stays black.
     */
    val FRAGMENT_SHADER_NEON = """
    precision mediump float;
    varying vec2  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME};
    uniform sampler2D sTexture;
    void main() {
        vec4 color = texture2D(sTexture,  ${DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME});
        float intensity = dot(color.rgb, vec3(0.299, 0.587, 0.114));
        vec3 edgeColor = vec3(0.0, 1.0, 0.0); // Neon green
        vec3 finalColor = mix(color.rgb, edgeColor, intensity);
        gl_FragColor = vec4(finalColor, color.a);
    }
"""


}
