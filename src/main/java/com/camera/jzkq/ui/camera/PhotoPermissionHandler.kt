/*
 * Handles the photo permission result and, once every permission is granted, takes a watermarked
 * picture. With flash in AUTO the torch is switched on and activity.awaitTorchFlash is launched;
 * in any other mode pictureTaken runs at once. pictureTaken gives optional vibration and shutter
 * sound, takes a snapshot, overlays a capture of the custom watermark view, saves a JPEG in
 * FileConfig.picturesDir and opens the /camera/result route with the file path and watermark tag.
 */
package com.camera.jzkq.ui.camera

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.R
import com.camera.jzkq.config.FileConfig
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

/**
 * Photo permission callback: takes whether all were granted, the granted list and the denied
 * list.
 */
class PhotoPermissionHandler(private val activity: CameraActivity) : (Boolean, List<String>, List<String>) -> Unit {
    /**
     * The granted list is not read; only allGranted and denyPermissions decide the outcome.
     */
    override fun invoke(
        allGranted: Boolean,
        granted: List<String>,
        denyPermissions: List<String>
    ) {
        if (allGranted) {

            // In AUTO flash mode the torch is turned on and the snapshot follows after a short
            // pause (awaitTorchFlash); the callback below puts the flash back to AUTO.
            if (activity.cameraViewModel.flashStatus.value == Flash.AUTO) {
                activity.cameraHelper.flash = Flash.TORCH
                // The pause runs on the activity's scope, so the calling (main) thread is not held.
                activity.lifecycleScope.launch {
                    activity.awaitTorchFlash()
                }
            } else {
                pictureTaken(activity)
            }
        } else {
            // Denied permissions are only logged; no picture is taken and no new request is made.
            activity.logHelper.d(activity.permissionHelper.getPermissionString(denyPermissions) + "权限未获取")
        }
    }
}

internal fun pictureTaken(activity: CameraActivity) {
    if (activity.cameraHelper.allowVibration) {
        // 0.5 seconds converts to a 500 ms vibration.
        activity.vibrationUtils.vibrateOnce(0.5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
    }
    if (activity.cameraHelper.allowPlaySounds) {
        activity.audioPlayUtils.startPlay(R.raw.shutter, activity.context)
    }
    // The flash is put back to AUTO inside the callback, so in AUTO mode it stays on TORCH until
    // the snapshot result arrives.
    activity.cameraHelper.takePictureSnapshot(pictureTakenCallback = { result ->
        if (activity.cameraViewModel.flashStatus.value == Flash.AUTO) {
            activity.cameraHelper.flash = Flash.AUTO
        }
        val timestamp = System.currentTimeMillis()
        result.toBitmap { bitmap ->
            bitmap?.let { originalBitmap ->
                val saveFile = File(FileConfig.picturesDir, "${timestamp}_with_watermark.jpg")

                val cloneOriginalBitmap = Bitmap.createBitmap(originalBitmap)
                // This is null when no custom watermark view is set, and that null is passed to
                // overlayBitmaps.
                val watermarkBitmap = activity.cameraHelper.customWatermarkView?.let { BitmapUtils.captureView(it) }

                val saveBitmap = BitmapUtils.overlayBitmaps(cloneOriginalBitmap, watermarkBitmap)

                BitmapUtils.saveBitmap(saveBitmap, saveFile)
                // Success is judged only by whether the file exists after saving, named like
                // <millis>_with_watermark.jpg.
                if (saveFile.exists()) {
                    // Starts the result screen for a result with activity.REQUEST_CODE; the
                    // watermark tag is empty when no watermark info is current.
                    ARouter.getInstance()
                        .build("/camera/result")
                        .withString("filePath", saveFile.path)
                        .withString("watermarkTag", activity.watermarkViewModel.currentWatermarkInfo.value?.tag ?: "")
                        .navigation(activity, activity.REQUEST_CODE)
                } else {
                    // The same toast is shown by the elvis below when toBitmap yields a null
                    // bitmap.
                    ToastUtils.makeTextShort("拍照失败")
                }
            } ?: ToastUtils.makeTextShort("拍照失败")
        }
    })
}
