/*
 * Reads a raw resource as text line by line and adds a newline after every line, the last one
 * included. IO and missing-resource failures are rethrown as a RuntimeException that carries the
 * resource id.
 */
package com.drabelix.sdk.ktx

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun Context.readStringFromRaw(@RawRes resId: Int): String {
    return runCatching {
        val sb = StringBuilder()
        val reader = BufferedReader(InputStreamReader(this.resources.openRawResource(resId)))
        var line = reader.readLine()
        while (line != null) {
            // Line endings become "\n", so a resource whose last line has no ending still gets
            // one.
            sb.append(line).append("\n")
            line = reader.readLine()
        }
        reader.close()
        sb.toString()
    }.onFailure {
        // Any other failure type matches no branch, so getOrThrow rethrows it unchanged.
        when (it) {
            is IOException -> {
                throw RuntimeException("Could not open resource: $resId", it)
            }
            is Resources.NotFoundException -> {
                throw RuntimeException("Resource not found: $resId", it)
            }
        }
    }.getOrThrow()
}
