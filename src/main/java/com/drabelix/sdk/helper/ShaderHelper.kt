/*
 * Builds GLES 2.0 programs from shader source: compileShader returns a shader id or 0,
 * buildProgram links two of them into a program, and failures return 0, with compile and link
 * errors logged from the GL info log.
 */
package com.drabelix.sdk.helper

import android.opengl.GLES20

object ShaderHelper {

    private val logHelper = LogHelper("ShaderHelper")

    /**
     * Compiles both shaders and links them into a program. Returns the program id, or 0 when a
     * compile or the link fails. Must run on a thread with a current GL context.
     */
    fun buildProgram(vertexSrc: String, fragmentSrc: String): Int {
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSrc)
        val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc)
        if (vertexShader == 0 || fragmentShader == 0) {
            // Only the shader that did compile is deleted before returning 0.
            if (vertexShader != 0) GLES20.glDeleteShader(vertexShader)
            if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader)
            return 0
        }
        val program = GLES20.glCreateProgram()
        // glCreateProgram returns 0 when no program could be made.
        if (program == 0) return 0
        GLES20.glAttachShader(program, vertexShader)
        GLES20.glAttachShader(program, fragmentShader)
        GLES20.glLinkProgram(program)
        // The program keeps what it needs; the shader objects are freed once it is linked.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        val status = IntArray(1)
        // Deleting attached shaders only flags them, so the link status read here is unaffected.
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            logHelper.e("link failed: ${GLES20.glGetProgramInfoLog(program)}")
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    private fun compileShader(type: Int, src: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) return 0
        GLES20.glShaderSource(shader, src)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        // GL_COMPILE_STATUS is 0 on failure; the log is read before the delete so it is still
        // available.
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            logHelper.e("compile failed: ${GLES20.glGetShaderInfoLog(shader)}")
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }
}
