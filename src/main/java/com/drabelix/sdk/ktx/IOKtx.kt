/*
 * Stream and reader helpers that copy data into byte arrays or other streams, some of them closing
 * both ends. The appreciableCopyTo pair copies through a buffer and reports fractional progress
 * after each write. An Interrupter flag, checked before each write, can stop the copy early. The
 * File variant checks source and target, creates directories, and sizes progress from the source
 * stream before delegating to the stream variant.
 */
package com.drabelix.sdk.ktx

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

private const val DEFAULT_BUFFER_SIZE = 1024
private const val IO_COPY_BUFFER_SIZE = 4096

/**
 * Closes the stream after reading it completely.
 */
fun InputStream.toByteArray(): ByteArray = use { readBytes() }

/**
 * @param size 指定 [ByteArrayOutputStream] 的容量
 * */
fun InputStream.toByteArray(size: Int = 0): ByteArray? = try {
    val capacity = if (size <= 0) DEFAULT_BUFFER_SIZE else size
    ByteArrayOutputStream(capacity).use {
        this.copyTo(it)
        it.toByteArray()
    }
} catch (e: OutOfMemoryError) {
    // Running out of memory while buffering yields null instead of an error.
    null
}

/**
 * Closes both streams and returns the total byte count; a 10000-byte input with the default buffer
 * takes three writes: 4096, 4096, 1808.
 */
fun InputStream.copyAndClose(outputStream: OutputStream, bufferSize: Int = IO_COPY_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    return this.use { input ->
        outputStream.use { output ->
            val buffer = ByteArray(bufferSize)
            var bytes: Int = input.read(buffer)
            while (bytes >= 0) {
                output.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = input.read(buffer)
            }
        }
        bytesCopied
    }
}

fun Reader.copyAndClose(outputWriter: Writer): Long {
    return use { r -> outputWriter.use { w -> r.copyTo(w) } }
}

fun Reader.toByteArray(encoding: String): ByteArray {
    val writer = StringWriter()
    // Closes this reader and the writer before decoding.
    this.copyAndClose(writer)
    return writer.toString().toByteArray(charset(encoding))
}

fun InputStream.appreciableCopyTo(
        out: OutputStream,
        bufferSize: Int = 8192,
        interrupter: Interrupter = Interrupter(),
        size: Long = -1,
        progressCallback: ((progress: Float, bytesRead: Long, totalBytes: Long) -> Unit)? = null
): Long {
    var bytesCopied: Long = 0
    // With the default size of -1, the total comes from available(), the number of bytes readable
    // without blocking.
    val total = if (size == -1L) available().toLong() else size
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // The flag is checked before each write, so an interrupt ends the copy after the current
    // chunk; this function closes neither stream.
    while (bytes >= 0 && !interrupter.isInterrupted) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        // Example: 4096 bytes copied of a 16384 total gives a progress of 0.25.
        val progress = 1f * bytesCopied / total
        progressCallback?.invoke(progress, bytesCopied, total)
        bytes = read(buffer)
    }
    return bytesCopied
}


fun File.appreciableCopyTo(
        target: File,
        overwrite: Boolean = false,
        bufferSize: Int = 8192,
        interrupter: Interrupter = Interrupter(),
        progressCallback: ((progress: Float, bytesRead: Long, totalBytes: Long) -> Unit)? = null
): File {
    if (!this.exists()) {
        throw NoSuchFileException(this, null, "The source file doesn't exist.")
    }
    if (target.exists()) {
        if (!overwrite) {
            throw FileAlreadyExistsException(this, target, "The destination file already exists.")
        } else if (!target.delete()) {
            throw FileAlreadyExistsException(this, target, "Tried to overwrite the destination, but failed to delete it.")
        }
    }
    // For a directory, only the target directory is created; no contents are copied.
    if (this.isDirectory) {
        if (!target.mkdirs())
            throw FileSystemException(this, target, "Failed to create target directory.")
    } else {
        target.parentFile?.mkdirs()
        val stream = this.inputStream()
        // The byte count is read before copying and becomes the progress total.
        val size = stream.available()
        stream.use { input ->
            target.outputStream().use { output ->
                input.appreciableCopyTo(output, bufferSize, interrupter, size.toLong(), progressCallback)
            }
        }
    }
    return target
}
