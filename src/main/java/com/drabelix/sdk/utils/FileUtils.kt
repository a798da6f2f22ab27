/*
 * Resolves on-disk paths for files and content uris, and copies file bytes between paths and
 * streams. The three copyFile overloads chain from a source path, through an input stream and a
 * target path, down to a buffered stream copy that closes both streams. getPathFromUri chooses a
 * strategy from the uri's document authority or scheme. Primary external storage and file uris map
 * straight to a path, while the other matched cases go through getDataColumn, which copies the
 * content into a fresh directory under the external cache and returns the copy's path.
 * getFilesDirPath uses a context taken from AppUtils.appContext when the instance is created.
 */
package com.drabelix.sdk.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.core.net.toUri

import com.drabelix.sdk.helper.LogHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUtils  {

    /**
     * Captured once per instance and used by getFilesDirPath; getExtension, getPathFromUri and
     * getDataColumn use their own context argument instead.
     */
    val context: Context = AppUtils.appContext

    private val logHelper = LogHelper("FileUtils")

    /**
     * 获取Context.getFilesDir()的上级目录路径
     */
    fun getFilesDirPath() : String {

        val path = context.filesDir.toString()

        // Drops the last path segment, so a files directory of /a/b/files gives /a/b.
        return path.substring(0, path.lastIndexOf("/"))
    }

    private fun getFileName(path: String): String {
        // Takes the text after the last slash, then keeps it only up to its first dot, so
        // /a/photo.tar.gz yields photo.
        return path.substringAfterLast('/').substringBefore('.')
    }

    fun getFileSuffix(path: String): String {

        // Always adds a leading dot: /a/x.tar.gz gives .gz, and a path with no dot at all, such as
        // /a/b, gives ./a/b.
        return "." + path.substringAfterLast('.')
    }

    /**
     * 根据uri获取扩展名
     */
    fun getExtension(context: Context, uri: Uri): String? {

        // getType can return null for an unknown uri, and a null or unmapped mime type then yields
        // a null extension; image/png, for example, gives png.
        val mimeType = context.contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    /**
     *  复制单个文件
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    fun copyFile( oldPath: String, newPath: String) : Boolean {

        var result = false

        try {
            // Each failed precondition logs its reason and returns false without opening any
            // stream.
            val oldFile = File(oldPath)
            // 判断文件是否存在
            if (!oldFile.exists()) {
                logHelper.e("copyFile:  oldFile not exist.")
                return result
            } else if (!oldFile.isFile) {
                logHelper.e("copyFile:  oldFile not file.")
                return result
            } else if (!oldFile.canRead()) {
                logHelper.e("copyFile:  oldFile cannot read.")
                return result
            }

            // 下面这种方式是通过文件路径
            val input = FileInputStream(oldPath)
            // The stream overload closes this input stream after a copy; use also closes it when
            // the target cannot be opened.
            result = input.use { copyFile(it, newPath) }
        } catch (e: Exception) {
            // Any failure, including a target that cannot be opened, is printed here and leaves
            // the result false.
            e.printStackTrace()
        }
        return result
    }

    /**
     * The target is opened before the input is read, so an unopenable target throws
     * FileNotFoundException and leaves the input unread.
     */
    @Throws(FileNotFoundException::class)
    fun copyFile(inputStream: InputStream?, newPath: String?) : Boolean {

        // Opening a FileOutputStream on a path truncates any file that already exists there.
        val out = FileOutputStream(newPath) // 当目标文件无法生成时会自动创建

        return copyFile(inputStream, out)
    }

    /**
     *  复制单个文件
     * @param inputStream InputStream 输入流
     * @param outputStream OutputStream 输出流
     * @return boolean
     */
    fun copyFile( inputStream: InputStream?, outputStream: OutputStream) : Boolean {

        var result = false
        try {
            // Copies in 1024-byte chunks and writes only the count read, so a final chunk of 300
            // bytes writes exactly 300.
            val buffer = ByteArray(1024)
            var read: Int = 0
            // A null input stream throws here, and the catch then closes the output and returns
            // false.
            while (-1 != (inputStream!!.read(buffer).also { read = it })) {
                outputStream.write(buffer, 0, read)
            }
            // Both streams are closed here, or in the catch when the copy fails, so callers must
            // not reuse them.
            inputStream.close()
            // Flushing comes before closing, and result becomes true only after both closes
            // return.
            outputStream.flush()
            outputStream.close()
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
            inputStream?.close()
            outputStream.close()
        }
        return result
    }

    /**
     * Document uris are checked by authority first, then plain content and file schemes; unmatched
     * cases return null, including a non-primary storage volume and a downloads document below
     * Android 10.
     */
    suspend fun getPathFromUri(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id such as primary:DCIM/a.jpg splits into the type primary and the
                // relative path DCIM/a.jpg, which is appended to the external storage root.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                // Only the primary volume is mapped here; other volume types fall through to null.
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // Below Android 10, downloads documents are not resolved and fall through to null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val id = DocumentsContract.getDocumentId(uri)

                    var dataPath: String? = null

                    // Ids that are not numeric, such as "msf:" or "raw:" ones, are resolved through
                    // the document uri itself; a numeric id is looked up in the public downloads.
                    if (id.toLongOrNull() == null) {
                        dataPath = getDataColumn(context, uri)
                    } else {

                        val contentUri = ContentUris.withAppendedId(
                            "content://downloads/public_downloads".toUri(), id.toLong()
                        )

                        dataPath =  getDataColumn(context, contentUri)

                    }
                    return dataPath
                }
            } else if (isMediaDocument(uri)) {
                // Media documents are copied through getDataColumn like any other content uri.
                return getDataColumn(context, uri)
            }
        } else if (uri.scheme.equals("content", ignoreCase = true)) {

            // For uris matched by isGooglePhotosUri, the last path segment is returned as it is;
            // every other content uri is copied into the cache.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri)

        } else if (uri.scheme.equals("file", ignoreCase = true)) {
            // File uris need no lookup, so their path is returned directly.
            return uri.path
        }
        return null
    }

    /**
     * 从给定的uri返回数据路径 部分内容提供者不支持 file://格式
     */
    suspend fun getDataColumn(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. A file uri maps to its own path, while a content uri is
        // copied to externalCacheDir/<millis>/<display name> and that copy's path is returned. The
        // result is null when the query has no row or no stream opens, the copy fails, or an
        // IOException is caught.
        var file: File? = null

        if (uri.scheme == "file") {
            file = uri.path?.let { File(it) }
        } else if (uri.scheme == "content") {
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    // The display name in the first row names the cached copy.
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val name = cursor.getString(index)
                    try {
                        val inputStream = contentResolver.openInputStream(uri)

                        inputStream?.use { input ->
                            val extStorageDirectory = context.externalCacheDir!!.absolutePath
                            //在外部缓存目录下创建以时间戳命名的目录
                            val filesDir = File(extStorageDirectory + "/" + System.currentTimeMillis())
                            // The directory is named after the current time in milliseconds, so
                            // calls made in different milliseconds write to separate directories.
                            if (!filesDir.exists()) {
                                filesDir.mkdir()
                            }
                            // File(name).name keeps only the last segment of the display name, so
                            // a/../b.txt becomes b.txt.
                            val newFile = File(filesDir.path, File(name).name)

                            // The copy is written only when its canonical path stays inside the
                            // new directory; otherwise file stays null.
                            if (newFile.canonicalPath.startsWith(filesDir.canonicalPath + File.separator)) {
                                val outputStream = FileOutputStream(newFile)
                                // copyFile closes both streams itself, these use blocks close them
                                // again, and file is set only when the copy reports success.
                                outputStream.use { output ->
                                    if (FileUtils().copyFile(input, output)) file = newFile // 这里新建了一个FileUtils实例进行复制
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // An IOException leaves file null, so the method returns null.
                        e.printStackTrace()
                    }
                }
                // The cursor is closed whether or not a first row was found.
                cursor.close()
            }
        }
        // This block's last expression is the result: the file uri's path or the cached copy's
        // path, otherwise null.
        file?.path
    }

    /**
     * Each is* helper compares the uri authority with one fixed provider authority; a null
     * authority never matches.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

}
