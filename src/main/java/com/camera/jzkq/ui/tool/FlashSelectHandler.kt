package com.camera.jzkq.ui.tool

import com.otaliastudios.cameraview.controls.Flash

/**
 * 选择闪光模式后更新相机的闪光状态。
 *
 * @property activity 关联的[PuzzleActivity]实例。
 */
class FlashSelectHandler(
    private val activity: PuzzleActivity
) : (Flash) -> Boolean {

    /**
     * 保存选中的闪光模式。
     *
     * @param flash 选中的闪光模式。
     * @return 始终返回True。
     */
    override fun invoke(flash: Flash): Boolean {
        activity.cameraViewModel.setFlashStatus(flash)
        // This always reports the selection as handled.
        return true
    }
}
