/*
 * Saves a chosen text colour to preferences and refreshes the watermark view, so the new colour
 * shows.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.watermarks.WatermarkView
import com.camera.jzkq.config.Preferences

/**
 * 颜色
 */
internal class TextColorCallback(private val watermarkView: WatermarkView) : (Int) -> Unit {
  override fun invoke(newColor: Int) {
    Preferences.textColor = newColor
    watermarkView.refreshInfo()
  }
}
