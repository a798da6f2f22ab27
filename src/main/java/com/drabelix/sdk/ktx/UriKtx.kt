/*
 * Reports a Uri's size in bytes: the file length for the file scheme, the resolver's SIZE column
 * for the content scheme, otherwise -1.
 */
package com.drabelix.sdk.ktx

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

fun Uri.getFileLength(context: Context): Long {
    return when (scheme) {
        "file" -> path?.let { File(it).length() } ?: -1L
        "content" -> {
            // Stays -1 if the query returns null, has no rows, or SIZE is null.
            var size = -1L
            context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (!cursor.isNull(columnIndex)) {
                        size = cursor.getLong(columnIndex)
                    }
                }
            }
            return size
        }
        else -> -1
    }
}
