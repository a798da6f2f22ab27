/*
 * Handles a finished video: if its file exists, opens the /camera/result route with the file path
 * and current watermark tag, started for a result with activity.REQUEST_CODE; otherwise shows a
 * failure toast.
 */
package com.camera.jzkq.ui.camera

import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.utils.ToastUtils
import com.otaliastudios.cameraview.VideoResult

class VideoResultHandler(private val activity: CameraActivity) : (VideoResult) -> Unit {
    override fun invoke(result: VideoResult) {
        val videoFile = result.file

        if (videoFile.exists()) {
            ARouter.getInstance()
                .build("/camera/result")
                .withString("filePath", videoFile.path)
                .withString("watermarkTag", activity.watermarkViewModel.currentWatermarkInfo.value?.tag ?: "")
                .navigation(activity, activity.REQUEST_CODE)
        } else {
            ToastUtils.makeTextShort("录像失败")
        }
    }
}
