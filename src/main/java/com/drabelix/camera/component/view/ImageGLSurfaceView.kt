/*
 * Displays one bitmap on an OpenGL ES 2.0 surface through a camera filter's fragment shader, whose
 * external OES sampler is rewritten to sampler2D, and can read the drawn frame back as a new
 * bitmap. The inner renderer uploads the bitmap as a 2D texture when the surface is created, then
 * draws one quad per frame; with keepAspectRatio the quad shrinks on one axis so the image is not
 * stretched. getCurrentBitmap stores a callback and requests a frame; the next onDrawFrame
 * computes the image's on-screen rectangle with the same ratios the quad used, reads those pixels,
 * and hands a vertically flipped copy to the callback on a worker thread.
 */
package com.drabelix.camera.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES20
import android.opengl.GLException
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.ShaderHelper
import com.otaliastudios.cameraview.filter.Filter
import com.otaliastudios.cameraview.filter.Filters
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class ImageGLSurfaceView(
    context: Context,
    val bitmap: Bitmap,
    val filters: Filters,
    val keepAspectRatio: Boolean = true
) : GLSurfaceView(context) {

    companion object {
        val logHelper = LogHelper("ImageGLSurfaceView")
    }

    /**
     * Set on the caller's thread and read and cleared on the GL thread; while non-null, the next
     * drawn frame is read back.
     */
    @Volatile
    private var bitmapCallback: ((Bitmap) -> Unit)? = null

    /**
     * Built once per view; the renderer takes its shader source from a separate newInstance call,
     * not from this field.
     */
    val filter: Filter = filters.newInstance()

    private val renderer: ImageGLRenderer

    init {
        // Must come before setRenderer, because the GL thread it starts creates the context with
        // this version, and the shaders need ES 2.0.
        setEGLContextClientVersion(2)
        renderer = ImageGLRenderer()
        setRenderer(renderer)
    }

    /**
     * A second call before the frame is drawn replaces the first callback; the bitmap arrives
     * later on a background thread, not on the caller's thread.
     */
    fun getCurrentBitmap(bitmapCallback: (Bitmap) -> Unit) {
        this.bitmapCallback = bitmapCallback
        requestRender()
    }

    override fun onFinishInflate() {
        // Frames are then drawn only on requestRender, such as from getCurrentBitmap, instead of
        // continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY)
        super.onFinishInflate()
    }

    inner class ImageGLRenderer : GLSurfaceView.Renderer {
        private var mProgramId = 0

        /**
         * OpenGL 顶点相关
         */
        private var vPosition = 0
        private var textureId = 0

        /**
         * 顶点纹理相关
         */
        private var fPosition = 0
        /**
         * Direct native-order buffers, because glVertexAttribPointer reads client memory outside
         * the Java heap.
         */
        private lateinit var mGLVertexBuffer: FloatBuffer
        private lateinit var mGLTextureBuffer: FloatBuffer
        val DEFAULT_VERTEX_POSITION_NAME = "aPosition"
        val DEFAULT_VERTEX_TEXTURE_COORDINATE_NAME = "aTextureCoord"
        val DEFAULT_VERTEX_MVP_MATRIX_NAME = "uMVPMatrix"
        val DEFAULT_VERTEX_TRANSFORM_MATRIX_NAME = "uTexMatrix"

        /**
         * 着色器片段
         */
        val DEFAULT_FRAGMENT_POSITION_NAME = "fPosition"
        val DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME = "vTextureCoord"

        /**
         * Clip-space corners in strip order bottom-left, bottom-right, top-left, top-right,
         * matching TEXTURE. The axis where the bitmap is relatively larger stays at ±1; for a
         * 2000×1000 bitmap on a 1000×1000 view, widthRatio 2 beats heightRatio 1, so y = 1000 / 2
         * / 1000 = 0.5 and the quad spans y from -0.5 to 0.5.
         */
        private val VERTEX:FloatArray
            get() {
                return if(keepAspectRatio){
                    // 裁剪中间部分
                    val widthRatio = bitmap.width.toFloat() / width
                    val heightRatio = bitmap.height.toFloat() / height
                    if (widthRatio > heightRatio) {
                        val y = bitmap.height / widthRatio / height
                        floatArrayOf(
                            -1f, -y,
                            1f, -y,
                            -1f, y,
                            1f, y
                        )
                    } else {
                        val x = bitmap.width / heightRatio / width
                        floatArrayOf(
                            -x, -1f,
                            x, -1f,
                            -x, 1f,
                            x, 1f
                        )

                    }
                }else{
                    floatArrayOf(
                        -1f, -1f,         // 左下
                        1f, -1f,          // 右下
                        -1f, 1f,          // 左上
                        1f, 1f            // 右上
                    )
                }
            }
        /**
         * The t coordinate is 1 at the bottom vertices and 0 at the top, because texImage2D puts
         * the bitmap's first (top) row at t = 0, so the image shows upright.
         */
        private val TEXTURE = floatArrayOf(
            0f, 1f, 1f, 1f,
            0f, 0f, 1f, 0f
        )

        /*由顶点着色器执行*/
        private val vertexShaderCode = """
        attribute vec4 $DEFAULT_VERTEX_POSITION_NAME;
        attribute vec2 $DEFAULT_FRAGMENT_POSITION_NAME;
        varying vec2 $DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME;
        void main(){
            $DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME=$DEFAULT_FRAGMENT_POSITION_NAME;
            gl_Position=$DEFAULT_VERTEX_POSITION_NAME;
        }
        """.trimIndent()

        /**依据filter的片段着色器*/
        private val fragmentShaderCode
            get() = filters.newInstance()
                .fragmentShader.replace("samplerExternalOES", "sampler2D")

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            // VERTEX reads the view's size now; the buffer is not rebuilt in onSurfaceChanged, so
            // the quad keeps the proportions from surface creation.
            mGLVertexBuffer = ByteBuffer.allocateDirect(VERTEX.size * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                    clear()
                    put(VERTEX)
                }
            // put leaves the position at the end; onDrawFrame rewinds it to 0 before each use.
            mGLTextureBuffer = ByteBuffer.allocateDirect(TEXTURE.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(TEXTURE)
            // 创建程序
            mProgramId = ShaderHelper.buildProgram(vertexShaderCode, fragmentShaderCode)
            // Attribute lookup and texture upload happen only for a positive program id; otherwise
            // vPosition, fPosition and textureId stay 0.
            if (mProgramId > 0) {// 程序化成功
                // 获得OpenGl顶点相关的属性
                this.vPosition = GLES20.glGetAttribLocation(mProgramId, DEFAULT_VERTEX_POSITION_NAME)

                // 获得OpenGl着色器属性索引
                this.fPosition = GLES20.glGetAttribLocation(mProgramId, DEFAULT_FRAGMENT_POSITION_NAME)

                // 创建图片的纹理
                val textureId_arrays = IntArray(1)
                GLES20.glGenTextures(1, textureId_arrays, 0)
                this.textureId = textureId_arrays[0]
                // Zero is never handed out as a new texture name, so it means generation failed
                // and the bitmap is not uploaded.
                if (this.textureId == 0) {
                    return
                }
                // The binding stays current on the texture unit, so onDrawFrame draws with it
                // without binding again.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId)
                //定义纹理重复平铺的模式
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT
                )
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT
                )
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR
                )
                //定义纹理大小适配到实际绘制目标时的滤波方式，一般都使用GL_LINEAR或GL_NEAREST
                GLES20.glTexParameteri(
                    GLES20.GL_TEXTURE_2D,
                    GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR
                )
                // 绑定图片到纹理中
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            }
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            // The viewport covers the whole surface; the letterboxing comes from the quad
            // coordinates, not from the viewport.
            GLES20.glViewport(0, 0, width, height)
        }

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glClearColor(1f, 1f, 1f, 1f)
            GLES20.glUseProgram(mProgramId)

            //激活顶点
            GLES20.glEnableVertexAttribArray(vPosition)
            // Rewound so the attribute starts at the first vertex; the stride 2 * 4 is two floats
            // of four bytes each.
            mGLVertexBuffer.position(0)
            GLES20.glVertexAttribPointer(
                vPosition,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * 4,
                mGLVertexBuffer
            )
            // 传递顶点纹理数据
            GLES20.glEnableVertexAttribArray(fPosition)
            mGLTextureBuffer.position(0)
            GLES20.glVertexAttribPointer(
                fPosition,
                2,
                GLES20.GL_FLOAT,
                false,
                2 * 4,
                mGLTextureBuffer
            )
            // Four vertices as a triangle strip give two triangles covering the quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            // Reading here, after the draw and before GLSurfaceView swaps buffers, captures the
            // frame just drawn.
            if (this@ImageGLSurfaceView.bitmapCallback != null) {
                getGLBitmap(gl)
            }
        }

        /**
         * Maps the quad back to pixels: for the 2000×1000 bitmap on a 1000×1000 view, width stays
         * 1000, height = 1000 / 2 = 500 and y = (1000 - 500) / 2 = 250, so a 1000×500 band is read
         * starting 250 pixels up.
         */
        private fun getGLBitmap(gl: GL10?) {
            // Without a GL handle the callback is dropped without being invoked.
            if (gl == null) {
                logHelper.d("gl为空")
                bitmapCallback = null
                return
            }
            // 计算 x offset, y offset
            val x: Float
            val y: Float

            // 计算 绘制的宽, 高
            val width: Float
            val height: Float
            if(keepAspectRatio) {
                // 情况有2: 按照长/高 边进行裁剪绘制
                val widthRatio = bitmap.width.toFloat() / this@ImageGLSurfaceView.width
                val heightRatio = bitmap.height.toFloat() / this@ImageGLSurfaceView.height
                if (widthRatio > heightRatio) {
                    // 按照宽进行裁剪
                    width = this@ImageGLSurfaceView.width.toFloat()
                    val sValue = bitmap.height / widthRatio
                    height = sValue
                    // x方向稳定, y方向居中偏移
                    x = 0f
                    y = (this@ImageGLSurfaceView.height - sValue) / 2
                } else {
                    // 按照高进行裁剪
                    height = this@ImageGLSurfaceView.height.toFloat()
                    val sValue = bitmap.width / heightRatio
                    width = sValue
                    // y方向稳定, x方向居中偏移
                    x = (this@ImageGLSurfaceView.width - sValue) / 2
                    y = 0f
                }
            }else{
                width = this@ImageGLSurfaceView.width.toFloat()
                height = this@ImageGLSurfaceView.height.toFloat()
                x = 0f
                y = 0f
            }
            // toInt truncates toward zero, so fractional sizes and offsets lose their fraction.
            createBitmapFromGLSurface(
                x.toInt(), y.toInt(), width.toInt(), height.toInt(), gl
            )
        }

        private fun createBitmapFromGLSurface(
            x: Int,
            y: Int,
            w: Int,
            h: Int,
            gl: GL10
        ) {
            logHelper.d("$x;$y;$w;$h")
            // Four bytes per RGBA pixel, so the 1000×500 band needs 2,000,000 bytes.
            val bitmapBuffer = ByteBuffer.allocate(w * h * 4)
            var mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            try {
                gl.glReadPixels(
                    x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
                    bitmapBuffer
                )
                // glReadPixels must run on the GL thread; the copy, flip and callback run on a
                // separate thread. The callback is taken and cleared here, on the GL thread, so
                // later frames don't read back again and a callback set meanwhile gets its own frame.
                val callback = bitmapCallback
                bitmapCallback = null
                Thread {
                    mBitmap.copyPixelsFromBuffer(bitmapBuffer)
                    // flip the image
                    mBitmap = flipBitmap(mBitmap)
                    logHelper.d("成功获取")
                    callback?.invoke(
                        mBitmap
                    )
                }.start()
            } catch (e: GLException) {
                // On failure the callback is cleared without being called, so the caller gets no
                // bitmap.
                logHelper.d("出错" + e.message)
                e.printStackTrace()
                bitmapCallback = null
            }
        }

        private fun flipBitmap(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            // Mirrors vertically around the centre; createBitmap returns a new bitmap of the same
            // size.
            matrix.postScale(1f, -1f, bitmap.width / 2f, bitmap.height / 2f)
            return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true
            )
        }
    }
}
