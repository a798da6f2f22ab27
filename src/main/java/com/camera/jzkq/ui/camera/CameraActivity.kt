/*
 * Runs the camera screen. onCreate inflates the view binding, wraps the camera view in a
 * CameraHelper and wires every button and popup in initViews. It then starts one lifecycleScope
 * coroutine per CameraViewModel or WatermarkViewModel flow in initObserves, so UI choices are
 * written to the view models and reach the screen through collector objects that receive this
 * activity. Actions that need runtime permissions go through PermissionHelper, with separate tip
 * providers and handlers for setup, photo, video, storage and location. onResume opens the camera
 * and enables audio when permitted. onPause cancels the recording timer task and resets the record
 * status to the idle state of the current mode.
 */
package com.camera.jzkq.ui.camera

import android.Manifest
import android.content.Intent
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.camera.CameraHelper
import com.drabelix.camera.camera.CameraTab
import com.drabelix.camera.camera.CameraViewModel
import com.drabelix.camera.camera.PreparePicture
import com.drabelix.camera.camera.PrepareVideo
import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.utils.AudioPlayUtils
import com.drabelix.camera.utils.VibrationUtils
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.component.view.HorizontalWheelView
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.PermissionHelper
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.account.LoginHelper
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.databinding.ActivityCameraBinding
import com.camera.jzkq.dialog.FilterSelectWindow
import com.camera.jzkq.dialog.OptionFlashWindow
import com.camera.jzkq.dialog.OptionRatioWindow
import com.camera.jzkq.dialog.RewardWindow
import com.camera.jzkq.dialog.SettingWindow
import com.camera.jzkq.dialog.WatermarkWindow
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper
import com.camera.jzkq.utils.StartHelper
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.XPopup
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import java.time.LocalDateTime
import java.util.Timer
import java.util.TimerTask

class CameraActivity : BaseActivity() {
    /**
     * The setter drives the tool menu. True rotates toolMenuBtn to 180 degrees over 500 ms, marks
     * it selected, shows the menu and hides the label; false reverses all four. The initial false
     * does not run the setter, so binding is never touched before onCreate assigns it.
     */
    private var isUnfold = false
        set(value) {
            field = value
            binding.toolMenuBtn.animate().rotation(if (field) 180f else 0f).setDuration(500).start()
            binding.toolMenuBtn.isSelected = field
            binding.menu.visibility = if (field) View.VISIBLE else View.GONE
            binding.toolMenuText.visibility = if (field) View.GONE else View.VISIBLE
        }

    /**
     * These helpers are built when the activity is constructed, before onCreate runs; they receive
     * context or the activity itself, not views.
     */
    private val loginHelper = LoginHelper(context)
    val vipHelper = VipHelper(context)
    val adSimpleHelper = AdSimpleHelper(context)
    private val startHelper = StartHelper(this)

    private val locationHelper = LocationHelper()

    val logHelper = LogHelper("CameraActivity")
    /**
     * Every lateinit below is assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watermarkHelper: WatermarkHelper
    lateinit var permissionHelper: PermissionHelper
    /**
     * viewModels() scopes this to the activity, so its flow values survive configuration changes
     * and are collected again after the next onCreate.
     */
    val cameraViewModel: CameraViewModel by viewModels()
    lateinit var vibrationUtils: VibrationUtils
    lateinit var audioPlayUtils: AudioPlayUtils
    val watermarkViewModel: WatermarkViewModel by viewModels()
    /**
     * This is nullable so the edit callback built in initViews can dismiss the popup through it;
     * it is assigned right after that popup is constructed.
     */
    var watermarkWindow: WatermarkWindow? = null
    lateinit var binding: ActivityCameraBinding
    lateinit var cameraHelper: CameraHelper

    /**
     * One Timer serves the whole activity lifetime and is cancelled in onDestroy. timerTask is
     * cancelled on pause and when recording stops, and the stop path also resets recordDuration to
     * 0.
     */
    val timer = Timer()
    var timerTask: TimerTask? = null
    var recordDuration: Long = 0


    /**
     * The handler is bound to the main looper, so hideRunnable changes the slider's visibility on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * INVISIBLE rather than GONE keeps the slider's layout space, so hiding it does not shift
     * neighbouring views.
     */
    private val hideRunnable = Runnable {
        binding.brightness.visibility = View.INVISIBLE
    }

    /**
     * This receives the gallery pick started by toPicture. A returned URI is passed to the picture
     * edit route as picture_uri with REQUEST_CODE, so onActivityResult can react when that screen
     * finishes. A cancelled pick carries no data and does nothing.
     */
    private val selectImageToFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.let { uri ->
                ARouter.getInstance().build("/picture/edit")
                    .withParcelable("picture_uri", uri)
                    .navigation(context, REQUEST_CODE)
            }
        }

    /**
     * This runs when the VIP purchase screen returns. If the user is now VIP, it opens the
     * watermark editor for toEditWatermarkInfo, which optionEditWatermark set. Otherwise it shows
     * a RewardWindow whose VIP button relaunches this same launcher, so the purchase screen can be
     * reopened from the reward offer.
     */
    private val launcherVip: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Preferences.isVip) {
                toEditWatermarkInfo?.let { info ->
                    ARouter.getInstance().build("/watermark/edit")
                        .withString("watermarkTag", info.tag)
                        .navigation(context)
                }
            } else {
                val rewardWindow = RewardWindow(context)
                rewardWindow.setRewardCallback(RewardVideoAction(this))
                rewardWindow.setVipCallback {
                    vipHelper.launcherVip(launcher = launcherVip)
                }
                rewardWindow.showPopupWindow()
            }
        }

    /**
     * The puzzle and picture edit navigations share this code; onActivityResult acts only when it
     * comes back with RESULT_OK.
     */
    val REQUEST_CODE = 100

    /**
     * Removing the pending post first keeps at most one hide queued. Each focus or touch restarts
     * the full 3000 ms countdown, so an earlier post cannot hide the slider while it is in use.
     */
    private fun resetHideTimer() {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        // The order matters here. The secure flag is set before any content, the binding exists
        // before CameraHelper takes binding.camera, and cameraHelper is assigned before initViews,
        // which reads cameraHelper.brightness immediately.
        enableEdgeToEdge()
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vibrationUtils = VibrationUtils(context)
        audioPlayUtils = AudioPlayUtils()
        val helper = CameraHelper(context, binding.camera)
        // An autofocus start shows the brightness slider and starts its hide countdown, so the
        // slider appears wherever the user taps to focus.
        helper.cameraListener = object : CameraListener() {
            override fun onAutoFocusStart(point: PointF) {
                binding.brightness.visibility = View.VISIBLE
                resetHideTimer()
            }
        }
        cameraHelper = helper
        watermarkHelper = WatermarkHelper(context)
        permissionHelper = PermissionHelper(context)
        initViews()
        initObserves()

        // An interstitial ad is requested on every creation, before startHelper runs.
        adSimpleHelper.loadAndShowInterstitialFullAdSimple()
        startHelper.start()
    }


    override fun onResume() {
        // The camera is opened here rather than in onCreate, so it also opens after the user
        // returns from a permission prompt or from settings. The isOpened check avoids opening it
        // twice.
        super.onResume()
        if (permissionHelper.checkPermissions(
                listOf(
                    Manifest.permission.CAMERA
                )
            )
        ) {
            if (binding.camera.isOpened) {
                logHelper.d("相机已打开")
            } else {
                logHelper.d("去打开相机")
                binding.camera.open()
            }
            // initViews gave controllers a click listener, which makes it clickable. This later
            // call turns clicks off once camera permission is held, so its permission request only
            // works while permission is missing.
            binding.controllers.isClickable = false
        } else {
            logHelper.d("还未取得相机权限")
        }
        // Audio is switched on only when the permission is held; otherwise the view model keeps
        // whatever audio status it had.
        if (permissionHelper.checkPermissions(listOf(Manifest.permission.RECORD_AUDIO))) {
            cameraViewModel.setCurrentAudioStatus(Audio.ON)
        } else {
            logHelper.d("还未取得录音权限")
        }
        // customWatermarkView may be null, in which case nothing is refreshed.
        cameraHelper.customWatermarkView?.refreshInfo()

        // This only hides the tip. Its initial visibility comes from Preferences.isVip in
        // initViews.
        if (Preferences.account?.isVip() == true) {
            binding.vipTipContainer.visibility = View.GONE
        }

    }

    override fun onPause() {
        super.onPause()
        // Only the duration task is cancelled here. The status is reset to PreparePicture or
        // PrepareVideo to match the mode, and any other mode leaves the status unchanged.
        timerTask?.cancel()
        when (cameraViewModel.currentCameraMode.value) {
            Mode.PICTURE -> {
                cameraViewModel.setRecordStatus(PreparePicture)
            }

            Mode.VIDEO -> {
                cameraViewModel.setRecordStatus(PrepareVideo)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Timer itself discards its tasks, and nothing can be scheduled on it
        // afterwards.
        timer.cancel()
    }

    /**
     * This holds the last watermark the user asked to edit, so launcherVip can open its editor
     * after a purchase returns.
     */
    var toEditWatermarkInfo: WatermarkInfo? = null
    /**
     * A one-shot pass for a VIP watermark: optionEditWatermark uses it once and resets it to
     * false.
     */
    var isObtain = false

    /**
     * 闪光灯自动模式：先开补光，稍候再拍照
     */
    suspend fun awaitTorchFlash() = notifyPictureTaken(this)

    /**
     * Sets up click handlers, the brightness slider, the option popups, the mode wheel and the
     * watermark, filter and settings windows. It runs once from onCreate, after binding and
     * cameraHelper exist.
     */
    private fun initViews() {

        binding.vipTipContainer.visibility =
            if (Preferences.isVip) View.GONE else View.VISIBLE

        binding.vipTipClose.setOnClickListener {
            binding.vipTipContainer.visibility = View.GONE
        }
        binding.vipStart.setOnClickListener {
            // A successful reward video adds one hour of VIP. The base time is now if the VIP end
            // day is before today, otherwise the current vipEndTime, so an expired membership is
            // not extended from a past date. For example, an end of tomorrow 10:00 becomes
            // tomorrow 11:00. The tip is then closed by reusing the close button's handler.
            adSimpleHelper.loadAndShowRewardVideoAdSimple {
                if (!it) return@loadAndShowRewardVideoAdSimple
                val account =
                    Preferences.account ?: return@loadAndShowRewardVideoAdSimple
                val vipTime =
                    if (account.getVipEndDay()
                            .isBefore(LocalDateTime.now().toLocalDate())
                    ) LocalDateTime.now() else account.vipEndTime
                loginHelper.updateMemberInfo(
                    accountId = account.accountId,
                    vipEndTime = vipTime.plusHours(1)
                )
                binding.vipTipClose.performClick()
            }
        }


        // 定位
        binding.location.setOnClickListener {
            refreshLocation()
        }

        // 拼图 会员 水印 滤镜 模板 报告 设置
        binding.menu.visibility = View.GONE
        // Toggling is all that happens here; the isUnfold setter animates the button and switches
        // the menu.
        binding.toolMenuBtn.setOnClickListener {
            isUnfold = !isUnfold
        }

        // 拼图
        binding.puzzle.setOnClickListener {
            ARouter.getInstance().build("/activity/puzzle")
                .navigation(context, REQUEST_CODE)
        }

        // 报告
        binding.report.setOnClickListener {
            ARouter.getInstance()
                .build("/activity/report")
                .navigation(context)
        }
        // 模板
        binding.template.setOnClickListener {
            // The template entry only logs its view id.
            logHelper.e("---" + binding.template.id)
        }

        // The add-watermark entry and the album entry both lead to toPicture.
        binding.addWatermark.setOnClickListener {
            toPicture()
        }

        binding.controllers.setOnClickListener {
            permissionHelper.checkAndRequestPermissions(
                listOf(
                    Manifest.permission.CAMERA
                ),
                SetupPermissionTipProvider(this),
                SetupPermissionHandler(this)
            )
        }
        binding.record.setOnClickListener {
            when (cameraViewModel.currentCameraMode.value) {
                // In picture mode, a tap takes a photo only after PermissionHelper confirms camera
                // access; PhotoPermissionHandler receives the outcome.
                Mode.PICTURE -> { //点击拍照
                    permissionHelper.checkAndRequestPermissions(
                        listOf(
                            Manifest.permission.CAMERA
                        ),
                        PhotoPermissionTipProvider(this),
                        PhotoPermissionHandler(this)
                    )
                }

                Mode.VIDEO -> {//点击录像

                    // A tap during recording stops it. The duration task is cancelled,
                    // recordDuration is zeroed and the status is set to PrepareVideo before
                    // stopVideo is called, and VideoResultHandler receives the result.
                    if (binding.camera.isTakingVideo) {
                        timerTask?.cancel()
                        recordDuration = 0
                        cameraViewModel.setRecordStatus(PrepareVideo)
                        cameraHelper.stopVideo(VideoResultHandler(this))
                    } else {
                        // Starting a video needs both camera and microphone permission.
                        permissionHelper.checkAndRequestPermissions(
                            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                            PermissionTipProvider(this),
                            VideoPermissionHandler(this)
                        )

                    }

                }

                else -> {}
            }
        }
        binding.btnSwitch.setOnClickListener {
            // The current facing is read from cameraHelper, but the change is written to the view
            // model's currentFacing flow, which initObserves collects.
            if (cameraHelper.facing == Facing.FRONT) {
                cameraViewModel.setCurrentFacing(Facing.BACK)
            } else {
                cameraViewModel.setCurrentFacing(Facing.FRONT)
            }

        }

        binding.brightness.apply {
            // The "0.0" format shows one decimal. The slider starts at the camera's current
            // brightness, and every change writes leftValue back to cameraHelper.brightness.
            setIndicatorTextDecimalFormat("0.0")
            setProgress(cameraHelper.brightness)
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    cameraHelper.brightness = leftValue
                }

                override fun onStartTrackingTouch(
                    view: RangeSeekBar?,
                    isLeft: Boolean
                ) {
                }

                override fun onStopTrackingTouch(
                    view: RangeSeekBar?,
                    isLeft: Boolean
                ) {
                }

            })
            // Returning false leaves the touch to the seek bar's own handling, while the slider
            // stays visible and its hide countdown restarts.
            setOnTouchListener { v, event ->
                binding.brightness.visibility = View.VISIBLE
                resetHideTimer()
                false
            }
        }

        // The flash popup is created once and anchored to btnFlash. Each tap shows it with the
        // current flash status, and FlashSelectHandler receives the choice.
        val flashWindow = OptionFlashWindow(context, binding.btnFlash)
        binding.btnFlash.setOnClickListener {
            flashWindow.show(cameraViewModel.flashStatus.value, FlashSelectHandler(this))
        }

        // The ratio popup is created once and anchored to btnRatio; each tap passes the current
        // aspect ratio and AspectRatioHandler receives the new one.
        val ratioWindow = OptionRatioWindow(
            context,
            binding.btnRatio
        )
        binding.btnRatio.setOnClickListener {
            ratioWindow.show(cameraViewModel.aspectRatio.value, AspectRatioHandler(this))
        }
        binding.camera.setAutoFocusMarker(DefaultAutoFocusMarker())

        binding.tabs.apply {
            // The wheel labels are TABS_MAP values in insertion order, so a position maps back to
            // a tab by the same index in its keys; position 1 is CameraTab.VIDEO. indexOf returns
            // -1 when the current tab is not a key.
            setItems(TABS_MAP.values.toList())
            val tabPosition = TABS_MAP.keys.indexOf(cameraViewModel.currentTab.value)
            selectIndex(tabPosition)
            setOnWheelItemSelectedListener(object : HorizontalWheelView.OnWheelItemSelectedListener {
                override fun onWheelItemSelected(wheelView: HorizontalWheelView?, position: Int) {
                    val oldTab = cameraViewModel.currentTab.value
                    val newTab = TABS_MAP.keys.toList()[position]
                    // While a video is recording, a swipe is undone by reselecting the old tab, so
                    // the mode cannot change mid-recording. Selecting the tab that is already
                    // current neither updates the view model nor shows an ad.
                    if (binding.camera.isTakingVideo) {
                        binding.tabs.selectIndex(TABS_MAP.keys.indexOf(oldTab))
                    } else {
                        if (oldTab != newTab) {
                            cameraViewModel.setCurrentCameraTab(newTab)
                            adSimpleHelper.loadAndShowInterstitialFullAdSimple()
                        }
                    }
                }

                override fun onWheelItemChanged(
                    wheelView: HorizontalWheelView?,
                    position: Int
                ) {

                }

            })
        }

        // The first callback applies the chosen watermark to watermarkViewModel. The second closes
        // the popup and hands the watermark to optionEditWatermark for the VIP check.
        val watermarkPopup = WatermarkWindow(
            context,
            {
                watermarkViewModel.setWaterMark(it)
            },
            {
                watermarkWindow?.dismiss()
                optionEditWatermark(it)
            }
        )
        // The custom watermark view is hidden for as long as this popup is on screen and shown
        // again when it is dismissed.
        watermarkPopup.setOnPopupWindowShowListener { cameraHelper.isShowCustomWatermarkView = false }
        watermarkPopup.setOnDismissListener(object :
            BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                cameraHelper.isShowCustomWatermarkView = true
            }
        })
        watermarkWindow = watermarkPopup
        binding.watermark.setOnClickListener {
            watermarkWindow?.showPopupWindow()
        }
        binding.album.setOnClickListener {
            toPicture()
        }

        // The order of this list is the order passed to FilterSelectWindow. FilterSelectedCallback
        // gets both the window and the activity.
        val filters = listOf(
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
        val filterSelectWindow = FilterSelectWindow(context, filters)
        filterSelectWindow.filterCallback = FilterSelectedCallback(filterSelectWindow, this)
        binding.filter.setOnClickListener {
            filterSelectWindow.showPopupWindow()
        }

        // The settings window receives the view model itself, so its changes travel through the
        // view model flows that initObserves collects.
        val settingWindow = SettingWindow(context, cameraViewModel)
        binding.setting.setOnClickListener {
            settingWindow.showPopupWindow()
        }
        binding.btnToMine.setOnClickListener {
            ARouter.getInstance()
                .build("/mine/show")
                .navigation(this)
        }

    }

    /**
     * Below Android 11 (API 30), picking from the gallery needs READ_EXTERNAL_STORAGE. From
     * Android 11 on, this code requires all-files access, which only system settings can grant, so
     * a confirm dialog offers to open that settings page.
     */
    private fun toPicture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionHelper.checkAndRequestPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), ToPictureRationaleMessage, { allGranted, granted, denied ->
                if (allGranted) {
                    selectImageToFilter.launch(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    )
                } else {
                    logHelper.d("${permissionHelper.getPermissionString(denied)}权限未获取")
                }
            })
        } else {
            if (!Environment.isExternalStorageManager()) {
                // The first request shows the explanatory text and clears the flag; every later
                // attempt shows the manual-settings instructions instead.
                val message = if (Preferences.isFirstRequestStoragePermission) {
                    Preferences.isFirstRequestStoragePermission = false
                    "需要您同意允许访问文件权限，以提供导入文件及图片的相关功能"
                } else {
                    "获取存储权限失败，若需使用该功能，请在【设置】-【应用】-【特殊应用权限】-【所有文件访问权限】中手动开启所有文件管理权限"
                }
                XPopup.Builder(context)
                    .asConfirm(
                        "权限说明",
                        message,
                        "取消",
                        "去设置",
                        {
                            // Settings is opened without a result callback, so after granting
                            // access the user has to tap again to reach the picker.
                            ContextCompat.startActivity(
                                context,
                                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                                null
                            )
                        },
                        {
                            logHelper.d("存储权限未获取")
                        },
                        false
                    )
                    .show()
            } else {
                // With all-files access already granted, the picker opens directly.
                selectImageToFilter.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            }
        }
    }

    /**
     * Non-VIP watermarks always open the editor. A VIP watermark opens for VIP users, or once
     * while isObtain is true, which is then cleared. Otherwise a toast says today's free uses are
     * gone and the VIP screen launches; its result handler can reopen the editor from
     * toEditWatermarkInfo.
     */
    internal fun optionEditWatermark(it: WatermarkInfo) {
        toEditWatermarkInfo = it
        if (WatermarkConfig.isVipWatermark(it.tag)) {
            if (Preferences.isVip) {
                ARouter.getInstance().build("/watermark/edit")
                    .withString("watermarkTag", it.tag)
                    .navigation(context)
            } else if (isObtain) {
                ARouter.getInstance().build("/watermark/edit")
                    .withString("watermarkTag", it.tag)
                    .navigation(context)
                isObtain = false
            } else {
                ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                vipHelper.launcherVip(launcher = launcherVip)
            }
        } else {
            ARouter.getInstance().build("/watermark/edit")
                .withString("watermarkTag", it.tag)
                .navigation(context)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An interstitial ad is shown only when a screen started with REQUEST_CODE, such as the
        // puzzle or picture edit screen, finishes with RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            adSimpleHelper.loadAndShowInterstitialFullAdSimple()
        }
    }

    private fun refreshLocation() {
        // Fine and coarse location must both be granted. On success, the static
        // LocationHelper.allowLocation flag is set before tryLocation, and the result goes to
        // LocationResultHandler; a denial only logs the missing permissions.
        permissionHelper.checkAndRequestPermissions(
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LocationRationaleMessage,
            { allGranted, granted, denied ->
                if (allGranted) {
                    LocationHelper.allowLocation = true
                    ToastUtils.makeTextShort("正在定位中")
                    locationHelper.tryLocation(callback = LocationResultHandler(this))
                } else {
                    logHelper.d("${permissionHelper.getPermissionString(denied)}权限未获取")
                }
            }
        )

    }

    /**
     * Each flow gets its own coroutine because collect does not return while a flow is active, so
     * one shared coroutine would never reach the later flows. All of them are cancelled with
     * lifecycleScope when the activity is destroyed, and each collector gets the activity so it
     * can reach binding and the helpers.
     */
    private fun initObserves() {
        lifecycleScope.launch { cameraViewModel.currentCameraMode.collect(ModeCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentFacing.collect(FacingCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.allowZoom.collect(AllowZoomCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.allowFocus.collect(AllowFocusCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.allowHdr.collect(HdrFlowCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.flashStatus.collect(FlashFlowCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.aspectRatio.collect(RatioFlowCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.allowPlaySounds.collect(AllowPlaySoundsFlowCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.allowVibration.collect(VibrationFlowCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentFilters.collect(FiltersCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentGrid.collect(GridCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentGridColor.collect(GridColorCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentAudioStatus.collect(AudioCollector(this@CameraActivity)) }
        lifecycleScope.launch { watermarkViewModel.currentWatermarkInfo.collect(WatermarkCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.recordStatus.collect(RecordStatusCollector(this@CameraActivity)) }
        lifecycleScope.launch { cameraViewModel.currentTab.collect(CameraTabCollector(this@CameraActivity)) }
    }


    companion object {
        /**
         * linkedMapOf keeps insertion order, which the mode wheel relies on to map positions to
         * tabs; the values are the labels shown on the wheel.
         */
        val TABS_MAP = linkedMapOf(
            CameraTab.PICTURE to "拍照",
            CameraTab.VIDEO to "录像"
        )

    }

}
