/*
 * Runs a camera screen that collects photos into a grid puzzle, previews them, and saves the
 * combined image to the gallery. Photo count, column count and puzzle size drive the preview:
 * assigning `bitmaps`, or a change to the puzzle view model's LiveData, calls `refreshPreview`.
 * Camera settings live in `CameraViewModel` flows that `initObserves` collects into the camera
 * helper and buttons. Saving and editing a VIP watermark both pass the same gate: permission, then
 * login, then VIP status or the one-shot `isObtain` allowance. If that gate fails, a result
 * launcher reruns the action after the VIP screen or a rewarded ad.
 */
package com.camera.jzkq.ui.tool

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.camera.CameraHelper
import com.drabelix.camera.camera.CameraViewModel
import com.drabelix.camera.utils.AudioPlayUtils
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.camera.utils.VibrationUtils
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.PermissionHelper
import com.drabelix.sdk.utils.GalleryUtils
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.account.LoginHelper
import com.camera.jzkq.config.CameraConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.databinding.ActivityPuzzleBinding
import com.camera.jzkq.dialog.OptionFlashWindow
import com.camera.jzkq.dialog.PuzzleFormatWindow
import com.camera.jzkq.dialog.RewardWindow
import com.camera.jzkq.dialog.WatermarkWindow
import com.camera.jzkq.ui.camera.WatermarkViewModel
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper
import com.otaliastudios.cameraview.controls.Facing
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import java.io.File

/**
 * 拼图
 */
class PuzzleActivity : BaseActivity() {

    lateinit var binding: ActivityPuzzleBinding
    lateinit var cameraHelper: CameraHelper
    lateinit var watermarkHelper: WatermarkHelper
    lateinit var vibrationUtils: VibrationUtils
    lateinit var audioPlayUtils: AudioPlayUtils
    lateinit var permissionHelper: PermissionHelper
    private val loginHelper = LoginHelper(context)
    val adSimpleHelper = AdSimpleHelper(context)
    val vipHelper = VipHelper(context)
    /**
     * Built with the shared `puzzleViewModel`, so choices made in this window reach the
     * `spanCount` and `puzzleSize` observers registered in `initObserves`.
     */
    private lateinit var puzzleFormatWindow: PuzzleFormatWindow
    val cameraViewModel: CameraViewModel by viewModels()
    private val watermarkViewModel: WatermarkViewModel by viewModels()
    private val puzzleViewModel: PuzzleViewModel by viewModels()
    val logHelper = LogHelper("PuzzleActivity")
    /**
     * Nullable and assigned in `initView`, so the watermark button uses a safe call.
     */
    var watermarkWindow: WatermarkWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Binding must be inflated before any helper or setter that touches views; the `bitmaps`
        // setter writes to `binding.count`, so `bitmaps` must not be assigned before this line.
        binding = ActivityPuzzleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vibrationUtils = VibrationUtils(context)
        audioPlayUtils = AudioPlayUtils()
        cameraHelper = CameraHelper(context, binding.camera)
        watermarkHelper = WatermarkHelper(context)
        permissionHelper = PermissionHelper(context)
        puzzleFormatWindow = PuzzleFormatWindow(context, puzzleViewModel)
        // `initView` runs first because it installs the preview adapter that `refreshPreview`,
        // triggered by the observers, casts and refreshes.
        initView()
        initObserves()
    }

    private fun initView() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Reads the current (initially empty) list; later changes go through `refreshData` rather
        // than a new adapter.
        binding.puzzlePreview.adapter = PuzzlePreviewAdapter(bitmaps, puzzleSize)
        binding.btnSwitch.setOnClickListener {
            // Only the requested facing is written to the view model; the `currentFacing`
            // collector applies it to the camera and the toggle.
            if (cameraHelper.facing == Facing.FRONT) {
                cameraViewModel.setCurrentFacing(Facing.BACK)
            } else {
                cameraViewModel.setCurrentFacing(Facing.FRONT)
            }
        }
        val optionFlashWindow = OptionFlashWindow(context, binding.btnFlash)
        binding.btnFlash.setOnClickListener {
            // The chosen flash mode is stored in the view model; FlashCollector applies it to the
            // camera and the icon.
            optionFlashWindow.show(cameraViewModel.flashStatus.value, FlashSelectHandler(this@PuzzleActivity))
        }
        binding.typesetting.setOnClickListener {
            puzzleFormatWindow.showPopupWindow()
        }
        binding.undo.setOnClickListener {
            // Drops the last photo: with 3 bitmaps, `subList(0, 2)` keeps the first two. Assigning
            // through the setter updates the count label and preview. An empty list is left alone.
            if (bitmaps.isNotEmpty()) {
                bitmaps = bitmaps.subList(0, bitmaps.lastIndex)
            }
        }
        // The first callback stores the selected watermark in the view model; the second opens
        // editing through the VIP gate in `optionEditWatermark`.
        watermarkWindow = WatermarkWindow(context, {
            watermarkViewModel.setWaterMark(it)
        }, {
            optionEditWatermark(it)
        }).apply {
            // The camera's custom watermark view is hidden while the popup is open and shown again
            // on dismiss.
            setOnPopupWindowShowListener {
                cameraHelper.isShowCustomWatermarkView = false
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    cameraHelper.isShowCustomWatermarkView = true
                }
            })
        }
        binding.watermark.setOnClickListener {
            watermarkWindow?.showPopupWindow()

        }
        binding.save.setOnClickListener {
            // Guards against combining an empty list before any permission or VIP check runs.
            if (bitmaps.isEmpty()) {
                ToastUtils.makeTextShort("拍摄照片后才能保存拼图～")
                return@setOnClickListener
            }
            saveViewAsImage()
        }
        // Capture is gated on the camera permission; the tip and result are handled by the two
        // handler objects.
        binding.photograph.setOnClickListener {
            permissionHelper.checkAndRequestPermissions(
                listOf(
                    Manifest.permission.CAMERA
                ), PermissionTipProvider(this@PuzzleActivity), PermissionResultHandler(this@PuzzleActivity))
        }
    }

    /**
     * 将 view 保存为图片保存到相册
     */
    fun saveViewAsImage() {
        // The body runs only if `trySave` lets it through, and it may run later from
        // `launcherVipForSave`.
        trySave {
            // Lays the photos out with the current column count, which defaults to 2.
            val combinedBitmap = BitmapUtils.createCombinedBitmap(bitmaps, spanCount)
            // Millisecond timestamp as file name, so consecutive saves get distinct files.
            val fileName = System.currentTimeMillis()
            val outFile = File(FileConfig.picturesDir, "$fileName.png")
            val newFile = BitmapUtils.saveBitmap(combinedBitmap, outFile)
            if (newFile != null && newFile.exists()) {
                GalleryUtils.saveImageToGallery(
                    context,
                    "watermarkCamera",
                    newFile
                )
                ToastUtils.makeTextShort("保存成功")
                // Reports success to the caller and leaves the screen; on failure the screen stays
                // open.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else {
                ToastUtils.makeTextShort("拍照失败")
            }
        }
    }

    /**
     * Runs `option` only when storage permission is granted and the user is logged in and either
     * VIP or holding the one-shot `isObtain` allowance. A logged-out user is sent to login and the
     * action is not resumed here. A non-VIP user without the allowance goes to the VIP screen
     * through `launcherVipForSave`.
     */
    private fun trySave(option: () -> Unit) {
        permissionHelper.checkAndRequestPermissions(
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), { permissions, _ ->
                permissionHelper.defaultPermissionTip(
                    permissions
                )
            }, { allGranted, _, _ ->
                if (allGranted) {
                    if (Preferences.account == null) {
                        loginHelper.loginByDefaultWechat()
                    } else if (!Preferences.isVip) {
                        if (isObtain) { // 免费次数可用
                            option.invoke()
                            // The allowance is cleared after the action, so one rewarded ad buys
                            // exactly one use.
                            isObtain = false
                        } else {
                            ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                            vipHelper.launcherVip(launcher = launcherVipForSave)
                        }
                    } else {
                        option.invoke()
                    }
                } else {
                    ToastUtils.makeTextShort("获取权限失败")
                }
            })
    }

    /**
     * A fresh `GridLayoutManager` is set each time so a changed column count takes effect; the
     * adapter gets both the photos and the puzzle size.
     */
    private fun refreshPreview() {
        binding.puzzlePreview.layoutManager = GridLayoutManager(context, spanCount)
        val puzzlePreviewAdapter = binding.puzzlePreview.adapter as? PuzzlePreviewAdapter
        puzzlePreviewAdapter?.refreshData(bitmaps, puzzleSize)
    }

    /**
     * One-shot allowance set only after a successful rewarded ad. It is read by save, watermark
     * editing and the watermark collector, but only save and editing clear it.
     */
    var isObtain = false

    /**
     * Every assignment, including undo, updates the "taken" count label and the grid.
     */
    var bitmaps: List<Bitmap> = listOf()
        set(value) {
            field = value
            binding.count.text = "已拍摄：" + field.size + "张"
            refreshPreview()
        }

    /**
     * No backing field; it reads and writes the view model, falling back to 2 columns while the
     * LiveData is unset.
     */
    private var spanCount
        get() = puzzleViewModel.spanCount.value ?: 2
        set(value) {
            puzzleViewModel.spanCount.value = value
        }
    /**
     * Falls back to 4 when unset; only this class may write it, and other code reads it.
     */
    var puzzleSize
        get() = puzzleViewModel.puzzleSize.value ?: 4
        private set(value) {
            puzzleViewModel.puzzleSize.value = value
        }

    /**
     * Kept so the VIP launcher can resume editing the same watermark after the VIP screen or the
     * ad.
     */
    var toEditWatermarkInfo: WatermarkInfo? = null
    /**
     * Non-VIP watermarks open the editor directly. VIP watermarks use the same login, VIP and
     * allowance checks as `trySave`, with `launcherVipForWatermarkEdit` as the fallback.
     */
    fun optionEditWatermark(watermarkInfo: WatermarkInfo) {
        toEditWatermarkInfo = watermarkInfo
        if (WatermarkConfig.isVipWatermark(watermarkInfo.tag)) {
            if (Preferences.account == null) {
                loginHelper.loginByDefaultWechat()
            } else if (!Preferences.isVip) {
                if (isObtain) { // 免费次数可用
                    ARouter.getInstance().build("/watermark/edit")
                        .withString("watermarkTag", watermarkInfo.tag)
                        .navigation(context)
                    isObtain = false
                } else {
                    ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                    vipHelper.launcherVip(launcher = launcherVipForWatermarkEdit)
                }
            } else {
                ARouter.getInstance().build("/watermark/edit")
                    .withString("watermarkTag", watermarkInfo.tag)
                    .navigation(context)
            }
        } else {
            ARouter.getInstance().build("/watermark/edit")
                .withString("watermarkTag", watermarkInfo.tag)
                .navigation(context)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val launcherVipForWatermarkEdit: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Preferences.isVip) {
                toEditWatermarkInfo?.let {
                    ARouter.getInstance().build("/watermark/edit")
                        .withString("watermarkTag", it.tag)
                        .navigation(context)
                }
            } else {
                // A user who is still not VIP is offered a rewarded ad or another VIP attempt; the
                // VIP choice reuses this same launcher.
                RewardWindow(context).apply {
                    setRewardCallback {
                        adSimpleHelper.reward(false) {
                            if (!it) {
                                ToastUtils.makeTextLong("今日次数已用完，请明天再来\n或开通会员无限用～")
                                return@reward
                            }
                            dismiss()
                            // Sets the allowance and re-enters `optionEditWatermark`, which now
                            // takes the `isObtain` branch, opens the editor and clears the flag.
                            isObtain = true
                            toEditWatermarkInfo?.let { info -> optionEditWatermark(info) }
                        }
                    }
                    setVipCallback {
                        vipHelper.launcherVip(launcher = launcherVipForWatermarkEdit)
                    }
                }.showPopupWindow()
            }
        }

    /**
     * Same flow as the edit launcher, but it resumes by calling `saveViewAsImage`, which passes
     * back through `trySave` and spends the allowance.
     */
    private val launcherVipForSave: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Preferences.isVip) {
                saveViewAsImage()
            } else {
                RewardWindow(context).apply {
                    setRewardCallback {
                        adSimpleHelper.reward(false) {
                            if (!it) {
                                ToastUtils.makeTextLong("今日次数已用完，请明天再来\n或开通会员无限用～")
                                return@reward
                            }
                            dismiss()
                            // Must be set before `saveViewAsImage`, otherwise `trySave` would send
                            // the user back to the VIP screen.
                            isObtain = true
                            saveViewAsImage()
                        }
                    }
                    setVipCallback {
                        vipHelper.launcherVip(launcher = launcherVipForSave)
                    }
                }.showPopupWindow()
            }
        }


    /**
     * Each flow is collected in its own `lifecycleScope` coroutine, because `collect` suspends and
     * would block any collector placed after it in the same coroutine.
     */
    private fun initObserves() {
        lifecycleScope.launch {
            cameraViewModel.currentFacing.collect { facing ->
                cameraHelper.facing = facing
                binding.combo.checkLeftWithAnim(Facing.FRONT == facing)
            }
        }
        lifecycleScope.launch {
            cameraViewModel.flashStatus.collect(FlashCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            // When sound is turned off, playback resources are released before the icon updates;
            // the collector then handles the value itself.
            cameraViewModel.allowPlaySounds.onEach { playSounds ->
                if (!playSounds) {
                    audioPlayUtils.release()
                }
                binding.btnSound.setImageResource(
                    CameraConfig.getPlaySoundsIcon(
                        playSounds
                    )
                )

            }.collect(PlaySoundsCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            // Turning vibration off cancels any ongoing vibration before the icon swaps.
            cameraViewModel.allowVibration.onEach { vibration ->
                if (!vibration) {
                    vibrationUtils.cancel()
                }
                binding.btnVibration.setImageResource(
                    CameraConfig.getVibrationIcon(
                        vibration
                    )
                )
            }.collect(VibrationCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            cameraViewModel.currentFilters.collect(FiltersCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            cameraViewModel.currentGrid.collect(GridCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            cameraViewModel.currentGridColor.collect(GridColorCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            cameraViewModel.currentAudioStatus.collect(AudioFlowCollector(this@PuzzleActivity))
        }
        lifecycleScope.launch {
            // A VIP watermark reaches the camera for a non-VIP user only while `isObtain` is set;
            // otherwise a toast is shown and null is emitted, which clears the watermark.
            watermarkViewModel.currentWatermarkInfo.collect { watermarkInfo ->
                if (WatermarkConfig.isVipWatermark(watermarkInfo.tag) && !Preferences.isVip) {
                    if (isObtain) {
                        WatermarkFlowCollector(this@PuzzleActivity).emit(watermarkInfo)
                    } else {
                        ToastUtils.makeTextShort("水印不可用，请切换或开通会员～")
                        WatermarkFlowCollector(this@PuzzleActivity).emit(null)
                    }
                } else {
                    WatermarkFlowCollector(this@PuzzleActivity).emit(watermarkInfo)
                }
            }
        }
        // Column count and puzzle size are LiveData observed with this activity's lifecycle;
        // either change rebuilds the grid preview.
        puzzleViewModel.spanCount.observe(context, PuzzleObserver {
            refreshPreview()
        })
        puzzleViewModel.puzzleSize.observe(context, PuzzleObserver {
            refreshPreview()
        })
    }

}
