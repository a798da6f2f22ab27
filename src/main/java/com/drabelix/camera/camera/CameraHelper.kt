/*
 * Wraps a CameraView so callers drive it through plain properties and a few capture calls. Each
 * property setter stores the value and then pushes it to the view through a matching reset
 * function. Initial values are only stored, so the view keeps its own settings until a property is
 * assigned. Setup in init is posted to the view's queue. There, one internal listener logs each
 * camera event and forwards it to the optional cameraListener, then to the picture or video
 * callback. Captures and mode changes share the countdown timer and those two callbacks, and
 * assigning a mode cancels the timer and drops the other mode's callback.
 */
package com.drabelix.camera.camera

import android.graphics.Color
import android.graphics.PointF
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.drabelix.camera.R
import com.drabelix.camera.watermarks.WatermarkView
import com.drabelix.sdk.helper.LogHelper
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.filter.MultiFilter
import com.otaliastudios.cameraview.filters.MultifunctionFilter
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.overlay.OverlayLayout
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CameraHelper(
    private val owner: LifecycleOwner,
    private val cameraView: CameraView,
) {
    companion object {
        const val PICTURE_WITH_WATERMARK_PATH = "_with_watermark"
        const val PICTURE_WITHOUT_WATERMARK_PATH = "_without_watermark"
        /**
         * Tag that marks the watermark view added to the camera view; resetWatermark searches for
         * it to remove earlier watermarks.
         */
        const val VIEW_TAG_CUSTOM_WATERMARK = "customWatermark"
    }

    val logHelper = LogHelper("CameraHelper")

    /**
     * Receives every camera event after it is logged and before the picture or video callback
     * runs; when null, events are only logged.
     */
    var cameraListener: CameraListener? = null

    /**
     * Set by takePictureSnapshot and called for every picture result until it is replaced or mode
     * is switched to VIDEO.
     */
    private var pictureTakenCallback: ((PictureResult) -> Unit)? = null

    /**
     * Set by stopVideo and cleared when mode is switched to PICTURE.
     */
    private var videoTakenCallback: ((VideoResult) -> Unit)? = null

    var allowVibration: Boolean = false

    var confirmPhotograph: Boolean = false

    /**
     * Shared by picture countdowns and mode changes; a newer countdown or any mode assignment
     * cancels the running one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigning any value, null included, replaces whatever watermark is on the view.
     */
    var customWatermarkView: WatermarkView? = null
        set(value) {
            field = value
            resetWatermark()
        }

    /**
     * INVISIBLE rather than GONE, so a hidden watermark keeps its layout space; resetWatermark
     * applies the same flag to a newly set view.
     */
    var isShowCustomWatermarkView: Boolean = true
        set(value) {
            field = value
            customWatermarkView?.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    var allowZoom: Boolean = false
        set(value) {
            field = value
            resetZoom()
        }

    var allowHdr: Boolean = false
        set(value) {
            field = value
            resetHdr()
        }

    var allowPlaySounds: Boolean = false
        set(value) {
            field = value
            resetPlaySounds()
        }

    /**
     * Goes to the shared multifunctionFilter, which reaches the preview only once filters has been
     * assigned, because resetFilter is what installs it on the view.
     */
    var brightness: Float = 0f
        set(value) {
            field = value
            multifunctionFilter.changeParam(brightness = value)
        }

    /**
     * Any assignment, even of the current value, cancels a running countdown and drops the other
     * mode's callback.
     */
    var mode: Mode = Mode.PICTURE
        set(value) {
            field = value
            resetMode()
        }

    var facing: Facing = Facing.BACK
        set(value) {
            field = value

            resetFacing()
        }

    var allowFocus: Boolean = true
        set(value) {
            field = value

            resetFocus()
        }


    var flash: Flash = Flash.OFF
        set(value) {
            field = value

            resetFlash()
        }


    /**
     * The view's height is recomputed from its width after the next layout pass.
     */
    var aspectRatio: CameraAspectRatio = CameraAspectRatio.ASPECT_RATIO_3_4
        set(value) {
            field = value

            resetAspectRatio()
        }


    /**
     * Each assignment builds a fresh instance of the chosen filter.
     */
    var filters: Filters = Filters.NONE
        set(value) {
            field = value

            resetFilter()
        }

    //网格
    var grid: Grid = Grid.OFF
        set(value) {
            field = value

            resetGrid()
        }

    var gridColor: Int = Color.GRAY
        set(value) {
            field = value

            resetGridColor()
        }

    var audio: Audio = Audio.OFF
        set(value) {
            field = value

            resetAudio()
        }

    /**
     * Declared after brightness, so it starts from brightness's initial 0f; every resetFilter
     * reuses this one instance, so the brightness value survives filter changes.
     */
    private val multifunctionFilter: MultifunctionFilter = MultifunctionFilter().apply {
        changeParam(brightness = brightness)
    }

    init {
        // The view will not ask for camera or audio permissions itself, so granting them is left
        // to the caller.
        cameraView.setRequestPermissions(false)
        // Runs later on the view's queue, not during construction; properties assigned earlier
        // already act on the view, but events only arrive once this block has run.
        cameraView.post {
            cameraView.setPictureFormat(PictureFormat.JPEG)
            // Each override calls super, logs, then forwards to cameraListener.
            cameraView.addCameraListener(object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    super.onCameraOpened(options)
                    logHelper.d("开启相机")
                    cameraListener?.onCameraOpened(options)
                }

                override fun onCameraClosed() {
                    super.onCameraClosed()
                    logHelper.d("关闭相机")
                    cameraListener?.onCameraClosed()
                }

                override fun onCameraError(exception: CameraException) {
                    super.onCameraError(exception)
                    logHelper.e("相机错误", exception)
                    cameraListener?.onCameraError(exception)
                }

                // cameraListener sees the result before the snapshot callback does.
                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    logHelper.d("得到拍照结果")
                    cameraListener?.onPictureTaken(result)
                    pictureTakenCallback?.invoke(result)
                }

                override fun onVideoTaken(result: VideoResult) {
                    super.onVideoTaken(result)
                    logHelper.d("得到录制结果")
                    cameraListener?.onVideoTaken(result)
                    videoTakenCallback?.invoke(result)
                }

                override fun onOrientationChanged(orientation: Int) {
                    super.onOrientationChanged(orientation)
                    logHelper.d("方向改变")
                    cameraListener?.onOrientationChanged(orientation)
                }

                override fun onAutoFocusStart(point: PointF) {
                    super.onAutoFocusStart(point)
                    logHelper.d("开始聚焦")
                    cameraListener?.onAutoFocusStart(point)
                }

                override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
                    super.onAutoFocusEnd(successful, point)
                    logHelper.d("结束聚焦")
                    cameraListener?.onAutoFocusEnd(successful, point)
                }

                override fun onZoomChanged(
                    newValue: Float,
                    bounds: FloatArray,
                    fingers: Array<out PointF>?
                ) {
                    super.onZoomChanged(newValue, bounds, fingers)
                    logHelper.d("缩放中...")
                    cameraListener?.onZoomChanged(newValue, bounds, fingers)
                }

                override fun onExposureCorrectionChanged(
                    newValue: Float,
                    bounds: FloatArray,
                    fingers: Array<out PointF>?
                ) {
                    super.onExposureCorrectionChanged(newValue, bounds, fingers)
                    logHelper.d("曝光矫正")
                    cameraListener?.onExposureCorrectionChanged(newValue, bounds, fingers)
                }

                override fun onVideoRecordingStart() {
                    super.onVideoRecordingStart()
                    logHelper.d("开始录制")
                    cameraListener?.onVideoRecordingStart()
                }

                override fun onVideoRecordingEnd() {
                    super.onVideoRecordingEnd()
                    logHelper.d("结束录制")
                    cameraListener?.onVideoRecordingEnd()
                }

                override fun onPictureShutter() {
                    super.onPictureShutter()
                    logHelper.d("按下快门")
                    cameraListener?.onPictureShutter()
                }
            })
            // Set after the listener is added, so events from a camera that the lifecycle opens
            // reach that listener.
            cameraView.setLifecycleOwner(owner)
        }
    }

    fun openCamera() {
        cameraView.open()
    }

    fun closeCamera() {
        cameraView.close()
    }

    fun destroyCamera() {
        cameraView.destroy()
    }

    fun takePictureSnapshot(
        durationMillis: Long = 0,
        pictureTakenCallback: (PictureResult) -> Unit,
        tickCallback: ((Long) -> Unit)? = null,
        finishedCallback: (() -> Unit)? = null,
    ) {
        // Assigning mode here also cancels a pending countdown and clears videoTakenCallback.
        if (mode != Mode.PICTURE) {
            mode = Mode.PICTURE
        }
        this.pictureTakenCallback = pictureTakenCallback
        // Ticks every 1000 ms.
        val interval = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        // A countdown still running from an earlier call is cancelled, so it takes no extra
        // snapshot.
        countDownTimer?.cancel()
        // With durationMillis 3000, onTick fires at roughly 3000, 2000 and 1000 ms left, and then
        // onFinish takes the snapshot; with 0, start calls onFinish at once and no tick fires.
        countDownTimer = object : CountDownTimer(durationMillis, interval) {
            override fun onTick(millisUntilFinished: Long) {
                tickCallback?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                // The result arrives later through onPictureTaken, which calls the stored
                // pictureTakenCallback; finishedCallback runs right after the request, not after
                // the result.
                cameraView.takePictureSnapshot()
                finishedCallback?.invoke()
            }
        }
        countDownTimer?.start()
    }

    fun takeVideoSnapshot(
        file: File,
        durationMillis: Int = 0,
    ) {
        // Switching clears pictureTakenCallback and cancels a pending picture countdown.
        if (mode != Mode.VIDEO) {
            mode = Mode.VIDEO
        }
        cameraView.takeVideoSnapshot(file, durationMillis)
    }

    fun stopVideo(videoTakenCallback: (VideoResult) -> Unit) {
        // Stored before stopping because the result arrives later, through onVideoTaken.
        this.videoTakenCallback = videoTakenCallback
        cameraView.stopVideo()
    }

    private fun resetFacing() {
        cameraView.setFacing(facing)
    }

    private fun resetZoom() {
        if (allowZoom) {
            cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
        } else {
            cameraView.clearGesture(Gesture.PINCH)
        }
    }

    private fun resetFocus() {
        if (allowFocus) {
            cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        } else {
            cameraView.clearGesture(Gesture.TAP)
        }
    }

    private fun resetHdr() {
        if (allowHdr) {
            cameraView.hdr = Hdr.ON
        } else {
            cameraView.hdr = Hdr.OFF
        }
    }

    private fun resetFlash() {
        cameraView.flash = flash
    }

    private fun resetAspectRatio() {
        // Posted so that measuredWidth reflects a finished layout.
        cameraView.post {
            val selectedWidth = cameraView.measuredWidth
            var selectedHeight: Int
            val preferredAspectRatio = when (aspectRatio) {
                // Full uses the parent's measured height, so the view takes the parent's shape;
                // the parent must be a View for the cast to succeed.
                CameraAspectRatio.ASPECT_RATIO_FULL -> {
                    selectedHeight = (cameraView.parent as View).measuredHeight
                    SizeSelectors.aspectRatio(
                        AspectRatio.of(selectedWidth, selectedHeight),
                        0f
                    )
                }

                CameraAspectRatio.ASPECT_RATIO_9_16 -> {
                    // Example: a width of 1080 gives a height of 1920.
                    selectedHeight = (selectedWidth * 16F / 9F).toInt()
                    SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
                }

                CameraAspectRatio.ASPECT_RATIO_3_4 -> {
                    // Example: a width of 1080 gives a height of 1440.
                    selectedHeight = (selectedWidth * 4F / 3F).toInt()
                    SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0f)
                }

                CameraAspectRatio.ASPECT_RATIO_1_1 -> {
                    selectedHeight = selectedWidth
                    SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0f)
                }
            }

            // Keeps only sizes at least as large as the view in both dimensions.
            val sizeSelector = SizeSelectors.and(
                SizeSelectors.minWidth(selectedWidth),
                SizeSelectors.minHeight(selectedHeight)
            )
            // Tried in order, and the first selector that leaves any size wins; a 0f tolerance
            // means an exact ratio, and when no size has that ratio the biggest size is used.
            val result = SizeSelectors.or(
                SizeSelectors.and(preferredAspectRatio, sizeSelector), // Try to match everything.
                preferredAspectRatio, // Try to match aspect ratio and maximize resolution.
                SizeSelectors.biggest()
            )
            cameraView.layoutParams.height = selectedHeight
            // Reassigning the same params object makes the view request a new layout with the new
            // height.
            cameraView.layoutParams = cameraView.layoutParams
            cameraView.setPictureSize(result)
            // Pictures and videos use the same selector, so both follow the chosen ratio.
            cameraView.setVideoSize(result)
        }
    }

    private fun resetMode() {
        countDownTimer?.cancel()
        when (mode) {
            Mode.VIDEO -> {
                pictureTakenCallback = null
            }

            Mode.PICTURE -> {
                videoTakenCallback = null
            }
        }
        cameraView.mode = mode
    }

    private fun resetFilter() {
        // The chosen filter is combined with the brightness filter, so both apply at once.
        cameraView.filter = MultiFilter(filters.newInstance(), multifunctionFilter)
    }

    private fun resetPlaySounds() {
        cameraView.playSounds = allowPlaySounds
    }

    private fun resetGrid() {
        cameraView.grid = grid
    }

    private fun resetGridColor() {
        cameraView.gridColor = gridColor
    }

    private fun resetAudio() {
        cameraView.audio = audio
    }

    private fun resetWatermark() {
        // Earlier watermarks carry this tag and are removed first, so at most one stays on the
        // view. They sit in the view's overlay layer, not among its direct children. A null
        // customWatermarkView only removes.
        generateSequence { cameraView.findViewWithTag<View>(VIEW_TAG_CUSTOM_WATERMARK) }
            .forEach {
                (it.parent as ViewGroup).removeView(it)
            }

        customWatermarkView?.let { watermark ->
            watermark.tag = VIEW_TAG_CUSTOM_WATERMARK
            // The inner content is pinned to the bottom-start corner and raised by the dp_280
            // dimension resource.
            watermark.watermarkContentView.let {
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.BOTTOM
                    val offsetBottom = it.context.resources.getDimensionPixelSize(R.dimen.dp_280)
                    setMargins(0, 0, 0, offsetBottom)
                }
            }

            // Fills the view. Drawn on the preview and on video snapshots but not on picture
            // snapshots.
            val layoutParams = OverlayLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                drawOnPreview = true
                drawOnPictureSnapshot = false
                drawOnVideoSnapshot = true
            }
            // A view can have only one parent, so the watermark is detached from any earlier
            // parent before it is added.
            watermark.parent?.let {
                (it as ViewGroup).removeView(watermark)
            }
            watermark.visibility = if (isShowCustomWatermarkView) View.VISIBLE else View.INVISIBLE
            cameraView.addView(watermark, layoutParams)
        }
    }

    /**
     * Example: 125 gives 2 minutes and 5 seconds, "02:05"; minutes are not wrapped into hours, so
     * 3725 gives "62:05".
     */
    fun formatSeconds(seconds: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val remainingSeconds = seconds - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

}
