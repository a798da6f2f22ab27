/*
 * Shows a popup with three flash modes (torch, auto, off) at an anchor view and marks the current
 * mode as selected. show stores the starting mode and the callback, then initView syncs the
 * selection. When a mode is tapped, the callback decides: only when it returns true does the popup
 * adopt that mode and refresh the highlight.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.camera.jzkq.databinding.WindowOptionFlashBinding
import com.otaliastudios.cameraview.controls.Flash

// 调整闪光灯弹出框
class OptionFlashWindow(
    private val context: Context,
    private val anchorView: View
) : OptionWindow(context) {

    private val binding by lazy {
        WindowOptionFlashBinding.inflate(LayoutInflater.from(context))
    }
    private lateinit var currentFlash: Flash
    /**
     * Returns true to accept the tapped mode; on false the popup keeps its current selection
     * unchanged.
     */
    private lateinit var flashChangeCallback: (Flash) -> Boolean

    init {
        setContentView(binding.root)
    }

    private fun initView() {
        binding.flashTorch.isSelected = currentFlash == Flash.TORCH
        binding.flashTorch.setOnClickListener {
            changeFlash(Flash.TORCH)
        }
        binding.flashAuto.isSelected = currentFlash == Flash.AUTO
        binding.flashAuto.setOnClickListener {
            changeFlash(Flash.AUTO)
        }
        binding.flashOff.isSelected = currentFlash == Flash.OFF
        binding.flashOff.setOnClickListener {
            changeFlash(Flash.OFF)
        }
    }

    private fun changeFlash(flash: Flash) {
        if (flashChangeCallback(flash)) {
            currentFlash = flash
            initView()
        }
    }

    /**
     * Sets both lateinit fields before initView reads them, so calling this is the only way the
     * popup gets opened and wired.
     */
    fun show(flash: Flash, callback: (Flash) -> Boolean) {
        currentFlash = flash
        flashChangeCallback = callback
        initView()
        showPopupWindow(anchorView)
    }


}
