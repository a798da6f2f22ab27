/*
 * Applies edited text to one watermark parameter, then refreshes both the list row at the given
 * position and the watermark preview.
 */
package com.camera.jzkq.ui.camera

import com.drabelix.camera.watermarks.WatermarkParameter
import com.drabelix.camera.watermarks.WatermarkView

/**
 * 水印内容
 */
internal class WatermarkValueCallback(private val watermarkParameter: WatermarkParameter,
                                     private val adapter: WatermarkParameterAdapter,
                                     private val position: Int,
                                     private val watermarkView: WatermarkView,
                                     ) : (String) -> Unit {
  override fun invoke(value: String) {
    watermarkParameter.value = value
    // The refreshes run after the assignment, so the row shows the new value.
    adapter.notifyItemChanged(position)
    watermarkView.refreshInfo()
  }
}
