/*
 * Shows one image decoded from pictureUri, lets the user choose a filter and a watermark, and
 * writes the composed view to the gallery. The chosen WatermarkInfo lives in WatermarkViewModel;
 * onCreate collects it, and each value rebuilds the watermark overlay through showWatermark.
 * Editing goes to the /watermark/edit route. VIP watermarks and saving are gated by VIP status,
 * the one-shot isObtain flag and two result launchers, which either retry the action or offer a
 * RewardWindow. onResume refreshes the overlay so that edits made on the other screen appear.
 */
package com.camera.jzkq.ui.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.camera.utils.OpenGLFilter
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.PermissionHelper
import com.drabelix.sdk.utils.GalleryUtils
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.databinding.ActivityPictureBinding
import com.camera.jzkq.dialog.FilterSelectWindow
import com.camera.jzkq.dialog.RewardWindow
import com.camera.jzkq.dialog.WatermarkWindow
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper
import com.otaliastudios.cameraview.filter.Filters
import kotlinx.coroutines.launch
import java.io.File

/**
 * A gallery photo (picture_uri) with a filter and a watermark over it, saved to the gallery as
 * shown. Saving needs VIP or one reward; editing a VIP watermark as well.
 */
class PictureActivity : BaseActivity() {

    @JvmField
    var pictureUri: Uri? = null

    private lateinit var binding: ActivityPictureBinding
    private lateinit var permissionHelper: PermissionHelper
    private lateinit var watermarkHelper: WatermarkHelper
    private val watermarkViewModel: WatermarkViewModel by viewModels()
    private var watermarkWindow: WatermarkWindow? = null
    /**
     * The decoded original; changeFilter always filters this bitmap, so filters do not stack.
     */
    private var picture: Bitmap? = null

    val vipHelper = VipHelper(context)
    val adSimpleHelper = AdSimpleHelper(context)

    // Set after a reward ad was watched; allows one save or one VIP watermark edit without VIP
    var isObtain = false
    /**
     * Remembered so launcherVipForWatermark can retry the edit after the VIP screen returns.
     */
    var toEditWatermarkInfo: WatermarkInfo? = null

    /**
     * Returns from the VIP screen. If the user is still not VIP, a reward ad is offered instead.
     */
    val launcherVipForSave: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Preferences.isVip) {
                saveViewAsImage()
            } else {
                RewardWindow(context).apply {
                    setRewardCallback(SaveRewardAdAction(this@PictureActivity))
                    setVipCallback(ShowVipAction(this@PictureActivity))
                }.showPopupWindow()
            }
        }

    /**
     * Same flow as launcherVipForSave, but a VIP result reopens the remembered watermark edit
     * instead of saving; a null toEditWatermarkInfo does nothing.
     */
    private val launcherVipForWatermark =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Preferences.isVip) {
                toEditWatermarkInfo?.let { optionEditWatermark(it) }
            } else {
                RewardWindow(context).apply {
                    setRewardCallback(WatermarkRewardAdAction(this@PictureActivity))
                    setVipCallback(WatermarkVipAction(this@PictureActivity))
                }.showPopupWindow()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, which reads the injected pictureUri.
        ARouter.getInstance().inject(this)
        enableEdgeToEdge()
        binding = ActivityPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionHelper = PermissionHelper(context)
        watermarkHelper = WatermarkHelper(context)
        initViews()
        // Each collected WatermarkInfo rebuilds the overlay through showWatermark; the collection
        // lasts as long as the activity's lifecycleScope.
        lifecycleScope.launch {
            watermarkViewModel.currentWatermarkInfo.collect { showWatermark(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The edit screen changes the watermark in place.
        watermarkHelper.getWatermarkView(watermarkViewModel.currentWatermarkInfo.value.tag)?.refreshInfo()
    }

    private fun initViews() {
        // use closes the stream; a null uri, a null stream or an undecodable image leaves picture
        // null and the view blank.
        picture = pictureUri?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        binding.container.setImageBitmap(picture)

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // One window is built and reused for every tap.
        val filterSelectWindow = FilterSelectWindow(context, FILTERS)
        filterSelectWindow.filterCallback = FilterSelectHandler(filterSelectWindow, this)
        binding.filter.setOnClickListener {
            filterSelectWindow.showPopupWindow()
        }

        // The first callback stores a chosen watermark in the view model, whose collector then
        // redraws the overlay. The second closes the window before starting the edit flow.
        watermarkWindow = WatermarkWindow(
            context,
            {
                watermarkViewModel.setWaterMark(it)
            },
            {
                watermarkWindow?.dismiss()
                optionEditWatermark(it)
            }
        )
        binding.watermark.setOnClickListener {
            watermarkWindow?.showPopupWindow()
        }

        binding.save.setOnClickListener {
            saveViewAsImage()
        }
    }

    /**
     * The photo is drawn through the filter's shader (OpenGL, off screen) and shown in its place.
     */
    fun changeFilter(filters: Filters) {
        // Without a decoded picture there is nothing to filter.
        val source = picture ?: return
        binding.container.setImageBitmap(OpenGLFilter(filters).applyFilter(source))
    }

    private fun showWatermark(watermarkInfo: WatermarkInfo) {
        // The previous watermark view is removed first, so only one overlay sits in the container.
        binding.watermarkContainer.removeAllViews()
        // An unknown tag adds no overlay, though the window still gets the info below.
        watermarkHelper.getWatermarkView(watermarkInfo.tag)?.let { watermarkView ->
            watermarkView.clickCallback = {
                optionEditWatermark(watermarkInfo)
            }
            watermarkView.refreshInfo()
            binding.watermarkContainer.addView(
                watermarkView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
            )
        }
        watermarkWindow?.refreshCurrentWatermarkInfo(watermarkInfo)
    }

    private fun optionEditWatermark(watermarkInfo: WatermarkInfo) {
        toEditWatermarkInfo = watermarkInfo
        // Example: a VIP tag for a non-VIP user with isObtain true spends the reward and
        // continues. With isObtain false it shows the toast, opens the VIP screen and returns, and
        // the launcher later resumes the edit from toEditWatermarkInfo. Non-VIP tags and VIP users
        // always go straight through.
        if (WatermarkConfig.isVipWatermark(watermarkInfo.tag) && !Preferences.isVip) {
            if (isObtain) {
                isObtain = false
            } else {
                ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                vipHelper.launcherVip(launcher = launcherVipForWatermark)
                return
            }
        }
        // The tag travels as the watermarkTag extra that the edit screen's injector reads.
        ARouter.getInstance().build("/watermark/edit")
            .withString("watermarkTag", watermarkInfo.tag)
            .navigation(context)
    }

    /**
     * Saves the photo with its watermark, as shown, to the gallery behind the save gate.
     */
    fun saveViewAsImage() {
        permissionHelper.checkAndRequestPermissions(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            { permissions, _ -> permissionHelper.defaultPermissionTip(permissions) },
            SaveGateHandler({
                // The current time in milliseconds names the file, so saves made at different
                // milliseconds get different names.
                val file = File(FileConfig.picturesDir, "${System.currentTimeMillis()}.png")
                // The saved pixels come from saveContainer as drawn on screen, not from picture.
                val resultFile = BitmapUtils.saveBitmap(BitmapUtils.captureView(binding.saveContainer), file)
                if (resultFile != null && resultFile.exists()) {
                    GalleryUtils.saveImageToGallery(context, "watermarkCamera", resultFile)
                    ToastUtils.makeTextShort("保存成功")
                    // RESULT_OK tells the caller a save happened before the screen closes.
                    setResult(RESULT_OK)
                    onBackPressed()
                } else {
                    ToastUtils.makeTextShort("保存失败")
                }
            }, this)
        )
    }

    companion object {
        /**
         * Filters.NONE is included so the unfiltered look can be chosen again.
         */
        private val FILTERS = listOf(
            Filters.NONE,
            Filters.AUTO_FIX,
            Filters.BLACK_AND_WHITE,
            Filters.CROSS_PROCESS,
            Filters.DOCUMENTARY,
            Filters.GRAIN,
            Filters.GRAYSCALE,
            Filters.HUE,
            Filters.INVERT_COLORS,
            Filters.LOMOISH,
            Filters.POSTERIZE,
            Filters.SATURATION,
            Filters.SEPIA,
            Filters.SHARPNESS,
            Filters.TEMPERATURE,
            Filters.TINT,
            Filters.VIGNETTE,
        )
    }
}
