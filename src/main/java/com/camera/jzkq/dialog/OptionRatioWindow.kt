/*
 * Shows a popup with four preview aspect ratios (1:1, 3:4, 9:16 and full) at the anchor view and
 * marks the current one. show records the starting ratio and the callback, and initView marks the
 * matching option and wires the clicks. A click only takes effect when the callback returns true.
 * After that, currentRatio is replaced and every option's selected state is recomputed from it.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.drabelix.camera.camera.CameraAspectRatio
import com.camera.jzkq.databinding.WindowOptionRatioBinding

// 调整预览比例弹出框
class OptionRatioWindow(
    private val context: Context,
    val anchorView: View
) : OptionWindow(context) {

    private val binding by lazy {
        WindowOptionRatioBinding.inflate(LayoutInflater.from(context))
    }
    private lateinit var currentRatio: CameraAspectRatio
    private lateinit var ratioChangeCallback: (CameraAspectRatio) -> Boolean

    init {
        setContentView(binding.root)
    }

    /**
     * Re-run after each accepted change: it resets all four selected states from currentRatio and
     * reassigns the same click listeners.
     */
    private fun initView() {
        binding.aspectRatio11.isSelected = currentRatio == CameraAspectRatio.ASPECT_RATIO_1_1
        binding.aspectRatio11.setOnClickListener {
            changeRatio(CameraAspectRatio.ASPECT_RATIO_1_1)
        }
        binding.aspectRatio34.isSelected = currentRatio == CameraAspectRatio.ASPECT_RATIO_3_4
        binding.aspectRatio34.setOnClickListener {
            changeRatio(CameraAspectRatio.ASPECT_RATIO_3_4)
        }
        binding.aspectRatio916.isSelected = currentRatio == CameraAspectRatio.ASPECT_RATIO_9_16
        binding.aspectRatio916.setOnClickListener {
            changeRatio(CameraAspectRatio.ASPECT_RATIO_9_16)
        }
        binding.aspectRatioFull.isSelected = currentRatio == CameraAspectRatio.ASPECT_RATIO_FULL
        binding.aspectRatioFull.setOnClickListener {
            changeRatio(CameraAspectRatio.ASPECT_RATIO_FULL)
        }
    }

    /**
     * For example, with 3:4 current and 9:16 tapped, a false result leaves currentRatio at 3:4 and
     * no view changes; a true result makes 9:16 the only selected option.
     */
    private fun changeRatio(aspectRatio: CameraAspectRatio) {
        if (ratioChangeCallback(aspectRatio)) {
            currentRatio = aspectRatio
            initView()
        }
    }

    /**
     * Initializes both lateinit fields before initView reads them, then opens the popup at
     * anchorView.
     */
    fun show(aspectRatio: CameraAspectRatio, callback: (CameraAspectRatio) -> Boolean) {
        currentRatio = aspectRatio
        ratioChangeCallback = callback
        initView()
        showPopupWindow(anchorView)
    }
}
