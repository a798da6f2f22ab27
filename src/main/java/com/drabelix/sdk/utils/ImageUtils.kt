/*
 * Reads only an image's header, from a content Uri or a file path, to judge whether it decodes and
 * whether it is portrait or landscape. Each check sets inJustDecodeBounds, so BitmapFactory fills
 * outWidth and outHeight without allocating pixels. The horizontal test just negates the vertical
 * one.
 */
package com.drabelix.sdk.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object ImageUtils {

    @JvmStatic
    fun checkImageDamage(uri: Uri, context: Context): Boolean {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        try {
            context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: Exception) {
            // An image that cannot be opened counts as damaged.
            return true
        }
        // When the header cannot be parsed, both sizes stay at -1, so either being -1 marks the
        // image as damaged.
        return options.mCancel || options.outWidth == -1 || options.outHeight == -1
    }

    /**
     * 判断图片是否损坏
     * 图片根式文件正常，返回false
     */
    fun checkImageDamage(path: String): Boolean {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        try {
            FileInputStream(File(path)).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: Exception) {
            // A missing or unreadable file is reported as damaged instead of being thrown.
            return true
        }
        return options.mCancel || options.outWidth == -1 || options.outHeight == -1
    }

    /**
     * 是否是竖图
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun isVerticalImage(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            throw FileNotFoundException("check image direction failed,file is not exists!")
        }
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        // A square image, such as 500x500, counts as vertical. An undecodable file leaves both
        // sides at -1, so it counts as vertical too.
        return options.outWidth <= options.outHeight
    }

    /**
     * 是否是横图
     * @see isVerticalImage
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun isHorizontalImage(path: String): Boolean {
        return !isVerticalImage(path)
    }
}
