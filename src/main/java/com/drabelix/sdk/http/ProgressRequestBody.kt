/*
 * Wraps an OkHttp request body and reports upload progress as a percentage while its bytes are
 * written. contentLength stores the total that the percentage divides by, and writeTo routes the
 * wrapped body's output through a counting sink.
 */
package com.drabelix.sdk.http

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(private val requestBody: RequestBody) : RequestBody() {

    /**
     * Starts at 1 rather than 0, so the percentage has a nonzero divisor until contentLength sets
     * the real total.
     */
    private var totalLength:Long=1
    private var currentLength:Long=0
    var progressListener: ((progress:Double)->Unit)? = null

    override fun contentLength(): Long {
        return try {
            totalLength=requestBody.contentLength()
            totalLength
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Each write of the body counts from zero.
        currentLength = 0
        val newFS=object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                currentLength += byteCount
                // For example, 512 of 2048 bytes written reports 25.0.
                progressListener?.invoke(currentLength * 100.0 / totalLength)
                super.write(source, byteCount)
            }
        }
        val bufferedSink=newFS.buffer()
        requestBody.writeTo(bufferedSink)
        bufferedSink.flush()
    }

}
