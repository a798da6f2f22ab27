/* Stand-in for the camera device under Robolectric (no camera, no GL): a shadow of cameraview's
 * CameraView. Opening needs no device; a picture snapshot is a picture the stand-in paints, a video
 * snapshot a short file it writes, a tap to focus a focus that succeeds. Results go to the view's
 * own listeners through its CameraCallbacks, as the engine hands them over on a device. Tests use
 * it with @Config(shadows = [ShadowCameraView::class], instrumentedPackages = [PACKAGE]). */
package com.otaliastudios.cameraview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.size.Size
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import java.io.ByteArrayOutputStream
import java.io.File

@Implements(CameraView::class)
class ShadowCameraView : ShadowViewGroup() {

    /**
     * The CameraView being shadowed; its facing, audio and mCameraCallbacks are read from it.
     */
    @RealObject
    private lateinit var view: CameraView
    /**
     * Tracked only so isOpened() can answer; open and close touch no device.
     */
    private var opened = false
    /**
     * The video in progress: set by takeVideoSnapshot and cleared by stopVideo, and non-null
     * exactly while isTakingVideo() is true.
     */
    private var recording: VideoResult.Stub? = null

    @Implementation
    fun open() {
        opened = true
    }

    @Implementation
    fun close() {
        opened = false
    }

    @Implementation
    fun isOpened(): Boolean = opened

    @Implementation
    fun isTakingVideo(): Boolean = recording != null

    @Implementation
    fun takePictureSnapshot() {
        // A solid PICTURE_COLOR picture of PICTURE_WIDTH x PICTURE_HEIGHT, so tests can check the
        // saved picture's size and colour.
        val picture = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        picture.eraseColor(PICTURE_COLOR)
        // Compressed to JPEG at quality 95 so the data matches the JPEG format declared below.
        val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val stub = PictureResult.Stub().apply {
            isSnapshot = true
            size = Size(PICTURE_WIDTH, PICTURE_HEIGHT)
            facing = view.facing
            format = PictureFormat.JPEG
            data = jpeg.toByteArray()
        }
        // The shutter is dispatched before the result, in that order.
        view.mCameraCallbacks.dispatchOnPictureShutter(false)
        view.mCameraCallbacks.dispatchOnPictureTaken(stub)
    }

    @Implementation
    fun takeVideoSnapshot(file: File, durationMillis: Int) {
        // Starting again while recording replaces the earlier result without ending it.
        recording = VideoResult.Stub().apply {
            isSnapshot = true
            this.file = file
            size = Size(PICTURE_WIDTH, PICTURE_HEIGHT)
            facing = view.facing
            audio = view.audio
            // The duration is only recorded; nothing stops the video when it runs out, so tests
            // must call stopVideo.
            maxDuration = durationMillis
        }
        view.mCameraCallbacks.dispatchOnVideoRecordingStart()
    }

    @Implementation
    fun stopVideo() {
        // Does nothing when no video is recording.
        val stub = recording ?: return
        // Cleared before the callbacks, so isTakingVideo() is already false when the listeners
        // run.
        recording = null
        // An MP4 file type box: the start of a short recording.
        stub.file.writeBytes(byteArrayOf(0, 0, 0, 16) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0))
        // Recording end is dispatched before video taken.
        view.mCameraCallbacks.dispatchOnVideoRecordingEnd()
        view.mCameraCallbacks.dispatchOnVideoTaken(stub)
    }

    @Implementation
    fun startAutoFocus(x: Float, y: Float) {
        // Each tap focus starts and ends successfully at the same point before startAutoFocus
        // returns.
        view.mCameraCallbacks.dispatchOnFocusStart(Gesture.TAP, PointF(x, y))
        view.mCameraCallbacks.dispatchOnFocusEnd(Gesture.TAP, true, PointF(x, y))
    }

    companion object {
        /**
         * Robolectric applies shadows only to instrumented classes, and cameraview's package is
         * not instrumented unless it is listed.
         */
        const val PACKAGE = "com.otaliastudios.cameraview"
        const val PICTURE_WIDTH = 300
        const val PICTURE_HEIGHT = 400
        const val PICTURE_COLOR = Color.BLUE
    }
}
