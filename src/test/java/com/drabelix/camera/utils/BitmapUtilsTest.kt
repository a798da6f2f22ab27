/*
 * Robolectric tests of BitmapUtils with native graphics, so pixels are really drawn and read back:
 * overlayBitmaps must stretch an overlay across the photo, and createCombinedBitmap must lay shots
 * in a grid of the given column count.
 */
package com.drabelix.camera.utils

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapUtilsTest {

    /**
     * ARGB_8888 keeps alpha, so untouched overlay pixels and an unfilled grid cell compare equal
     * to Color.TRANSPARENT.
     */
    private fun bitmap(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** The watermark is captured at the preview's size and must cover the whole photo. */
    @Test
    fun overlayIsScaledToThePhoto() {
        val overlay = bitmap(10, 10, Color.TRANSPARENT).apply { setPixel(9, 9, Color.RED) }
        val photo = BitmapUtils.overlayBitmaps(bitmap(40, 40, Color.BLUE), overlay)
        // The overlay's last pixel (9, 9) reaches the photo's last pixel (39, 39) only if the
        // 10x10 overlay is scaled fourfold to 40x40.
        assertEquals(Color.RED, photo.getPixel(39, 39))
        assertEquals(Color.BLUE, photo.getPixel(0, 0))
    }

    /** Three shots in two columns: two rows, the third at the start of the second. */
    @Test
    fun puzzleIsAGridOfSpanCountColumns() {
        val combined = BitmapUtils.createCombinedBitmap(
            listOf(bitmap(20, 10, Color.RED), bitmap(20, 10, Color.GREEN), bitmap(20, 10, Color.BLUE)), 2)
        // Width is 2 columns of 20 and height 2 rows of 10; pixel (30, 15) falls in the empty
        // fourth cell.
        assertEquals(40, combined.width)
        assertEquals(20, combined.height)
        assertEquals(Color.GREEN, combined.getPixel(30, 5))
        assertEquals(Color.BLUE, combined.getPixel(5, 15))
        assertEquals(Color.TRANSPARENT, combined.getPixel(30, 15))
    }
}
