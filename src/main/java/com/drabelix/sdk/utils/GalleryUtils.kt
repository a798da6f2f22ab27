/*
 * Publishes an existing image or video file to the shared gallery and reports the resulting uri
 * through an optional callback. On Android 10 and later, each save inserts a pending MediaStore
 * row under DCIM or Movies plus folderPath, streams the file into it, then clears the pending
 * flag. On earlier versions, the file is copied into the matching public directory and passed to
 * the media scanner, whose callback delivers the uri. getMimeType turns the file extension into a
 * type, and each save falls back to a default for its media kind.
 */
package com.drabelix.sdk.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import java.io.File
import java.util.Locale

object GalleryUtils {

    /**
     * On Android 10 and later, fileName or the name without its extension becomes the display
     * name. On older versions, fileName or the full file name becomes the copied file's exact
     * name, extension included.
     */
    fun saveImageToGallery(
        context: Context,
        folderPath: String,
        file: File,
        fileName: String? = null,
        uriCallback: ((uri: Uri?) -> Unit)? = null) {

        // An unknown or empty extension falls back to image/jpeg, while photo.PNG, once
        // lowercased, maps to image/png.
        val mimeType = getMimeType(file.extension) ?: "image/jpeg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName ?: file.nameWithoutExtension)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderPath)
                // A pending row stays hidden from other apps until the flag is cleared after the
                // bytes are written.
                put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            }

            // When insert returns null, nothing is written and the callback receives null.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values)

            uri?.let {
                context.contentResolver.openOutputStream(it)?.use { out ->
                    file.inputStream().use { input ->
                        input.copyTo(out)
                    }
                }

                // The same values object is reused, so clearing it makes the update change only
                // IS_PENDING.
                values.clear()
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                context.contentResolver.update(it, values, null, null)
            }

            // On this path the callback runs synchronously on the caller's thread.
            uriCallback?.invoke(uri)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderPath
            val newFile = File(dir, fileName ?: file.name)
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                // mkdir creates only the last level, so the parents of folderPath must already
                // exist.
                dirFile.mkdir() // 创建目录
            }
            // Passing true overwrites any existing file with the same name.
            file.copyTo(newFile, true)

            // The scanner delivers the uri asynchronously, and the uri may be null when scanning
            // fails.
            MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), arrayOf(mimeType)) { _, uri ->
                uriCallback?.invoke(uri)
            }
        }
    }

    /**
     * Mirrors saveImageToGallery for videos, targeting Movies and the video collection with a
     * video/mp4 fallback; the image column constants it uses name the same shared MediaStore
     * columns.
     */
    fun saveVideoToGallery(
        context: Context,
        folderPath: String,
        file: File,
        fileName: String? = null,
        uriCallback: ((uri: Uri?) -> Unit)? = null) {

        val mimeType = getMimeType(file.extension) ?: "video/mp4"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName ?: file.nameWithoutExtension)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + folderPath)
                put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            }

            val uri = context.contentResolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), values)

            uri?.let {
                context.contentResolver.openOutputStream(it)?.use { out ->
                    file.inputStream().use { input ->
                        input.copyTo(out)
                    }
                }

                values.clear()
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                context.contentResolver.update(it, values, null, null)
            }

            uriCallback?.invoke(uri)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + File.separator + folderPath
            val newFile = File(dir, fileName ?: file.name)
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdir() // 创建目录
            }
            file.copyTo(newFile, true)

            MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), arrayOf(mimeType)) { _, uri ->
                uriCallback?.invoke(uri)
            }
        }
    }

    private fun getMimeType(fileExtension: String) : String? {

        // Lowercasing with the root locale lets uppercase extensions such as JPG match; an unknown
        // or empty extension returns null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
    }
}
