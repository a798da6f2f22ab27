/*
 * Wraps an OkHttp response body so that reading it reports download progress as a percentage.
 * source lazily builds one buffered source over a counting forwarding source, so every read of the
 * body passes through the counter.
 */
package com.drabelix.sdk.http

import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {

    var progressListener: ((progress:Double)->Unit)? = null

    private val bufferedSource: BufferedSource by lazy {
        responseBody.source().getWrappedSource().buffer()
    }

    override fun contentType() = responseBody.contentType()

    override fun contentLength() = responseBody.contentLength()

    override fun source() = bufferedSource

    private fun Source.getWrappedSource() = object : ForwardingSource(this) {
        var bytesRead: Long = 0

        val contentLength by lazy {
            this@ProgressResponseBody.contentLength()
        }
        override fun read(sink: Buffer, byteCount: Long): Long {
            return super.read(sink, byteCount).also { bytesReadInThisBuffer ->
                if (bytesReadInThisBuffer != -1L) bytesRead += bytesReadInThisBuffer
                // For example, 300 of 1200 bytes read reports 25.0.
                val curProgress = 100.0 * bytesRead / contentLength
                progressListener?.invoke(curProgress)
            }
        }
    }
}
