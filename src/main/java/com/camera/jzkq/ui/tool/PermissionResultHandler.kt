/*
 * Runs after a camera permission request. When every permission is granted, it takes a snapshot,
 * with optional vibration and shutter sound, and appends the decoded bitmap to the activity's list
 * until the list holds puzzleSize images. In automatic flash mode, the camera is switched to torch
 * before the shot and set back to automatic in the snapshot callback. When a permission is denied,
 * it only writes a log line.
 */
package com.camera.jzkq.ui.tool

import androidx.lifecycle.lifecycleScope
import com.camera.jzkq.R
import com.otaliastudios.cameraview.controls.Flash
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 相机权限请求结果的处理器，授权后拍照。
 *
 * @property activity 关联的[PuzzleActivity]实例，方便进行操作。
 */
class PermissionResultHandler(
    private val activity: PuzzleActivity
) : (Boolean, List<String>, List<String>) -> Unit {

    /**
     * 处理权限请求结果。
     *
     * 已授权时拍照（自动闪光模式下先打开补光并等待500毫秒），未授权时记录日志。
     *
     * @param allGranted 权限是否全部授权。
     * @param permissions 未使用。
     * @param deniedPermissions 被拒绝的权限列表。
     */
    override fun invoke(
        allGranted: Boolean,
        permissions: List<String>,
        deniedPermissions: List<String>
    ) {
        if (allGranted) {
            // The view model holds the mode the user chose, while the camera helper's flash is the
            // mode actually applied to the camera.
            if (activity.cameraViewModel.flashStatus.value == Flash.AUTO) {
                activity.cameraHelper.flash = Flash.TORCH
                // The 500 ms wait runs on the activity's scope, so the torch is on before the
                // snapshot without holding the calling (main) thread.
                activity.lifecycleScope.launch {
                    delay(500)
                    takePicture(activity)
                }
            } else takePicture(activity)
        } else {
            activity.logHelper.d("${activity.permissionHelper.getPermissionString(deniedPermissions)}权限未获取")
        }
    }

    /**
     * 拍摄照片。
     *
     * @param activity [PuzzleActivity]实例。
     */
    private fun takePicture(activity: PuzzleActivity) {
        if (activity.cameraHelper.allowVibration) {
            // 0.5 seconds converts to 500 milliseconds.
            val time = 0.5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            activity.vibrationUtils.vibrateOnce(time)
        }
        // 是否允许拍照声音
        if (activity.cameraHelper.allowPlaySounds) {
            activity.audioPlayUtils.startPlay(R.raw.shutter, activity.context)
        }
        activity.cameraHelper.takePictureSnapshot(pictureTakenCallback = { result ->
            // 拍摄照片后，恢复自动闪关灯
            if (activity.cameraViewModel.flashStatus.value == Flash.AUTO) {
                // The mode is restored before the size check, so the flash leaves torch mode even
                // when the list is already full.
                activity.cameraHelper.flash = Flash.AUTO
            }
            if (activity.bitmaps.size < activity.puzzleSize) {
                result.toBitmap { bitmap ->
                    if (bitmap != null && activity.bitmaps.size < activity.puzzleSize) {
                        activity.bitmaps += bitmap
                    }
                }
            }
        })
    }
}
