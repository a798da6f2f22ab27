/*
 * Draws views into bitmaps and composes bitmaps by overlay, grid or vertical stack into new
 * ARGB_8888 bitmaps, then writes results to files.
 */
package com.drabelix.camera.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import java.io.File

object BitmapUtils {

    /**
     * 将 view 绘制成图片，大小为 view 当前的宽高；宽或高为 0 时（如没有图片的空列表）按 1 像素绘制
     */
    fun captureView(view: View): Bitmap = view.captureView()

    /**
     * JvmName keeps this extension's JVM signature apart from captureView(View) above, which would
     * otherwise compile to the same method.
     */
    @JvmName("captureViewOf")
    fun View.captureView(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 将 overlay 缩放到 base 的大小后叠加在 base 上，overlay 为 null 时返回 base
     */
    fun overlayBitmaps(base: Bitmap, overlay: Bitmap?): Bitmap {
        if (overlay == null) return base
        // Draws onto a mutable copy, so base itself is never changed; with a null overlay the
        // caller gets the same base instance back.
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), null)
        return result
    }

    /**
     * 保存图片，.png 保存为 PNG，其他为 JPEG；失败返回 null
     */
    fun saveBitmap(bitmap: Bitmap, file: File): File? = try {
        file.parentFile?.mkdirs()
        val format = if (file.extension.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        // Quality 100 applies to JPEG; PNG is lossless and ignores it.
        file.outputStream().use { bitmap.compress(format, 100, it) }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * 按 spanCount 列排成网格，每格为最大图片的宽高，图片在格中居中
     */
    fun createCombinedBitmap(bitmaps: List<Bitmap>, spanCount: Int): Bitmap {
        // maxOf throws on an empty list, so at least one bitmap is required.
        val cellWidth = bitmaps.maxOf { it.width }
        val cellHeight = bitmaps.maxOf { it.height }
        // Ceiling division: 5 bitmaps with spanCount 2 give 3 rows, the last with one empty
        // transparent cell.
        val rows = (bitmaps.size + spanCount - 1) / spanCount
        val result = Bitmap.createBitmap(cellWidth * spanCount, cellHeight * rows, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        bitmaps.forEachIndexed { index, bitmap ->
            val left = index % spanCount * cellWidth + (cellWidth - bitmap.width) / 2f
            val top = index / spanCount * cellHeight + (cellHeight - bitmap.height) / 2f
            canvas.drawBitmap(bitmap, left, top, null)
        }
        return result
    }

    /**
     * 从上到下依次拼接，宽为最宽的图片，每张图片水平居中
     */
    fun combineBitmapsCentered(vararg bitmaps: Bitmap): Bitmap {
        val width = bitmaps.maxOf { it.width }
        val result = Bitmap.createBitmap(width, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        var top = 0f
        bitmaps.forEach {
            canvas.drawBitmap(it, (width - it.width) / 2f, top, null)
            top += it.height
        }
        return result
    }
}
