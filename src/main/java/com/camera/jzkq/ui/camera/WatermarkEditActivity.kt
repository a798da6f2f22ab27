/*
 * Loads the WatermarkInfo and WatermarkView for watermarkTag from WatermarkHelper, shows the view
 * in the preview container, and wires every control to change the info and refresh the view
 * directly. Parameter rows open either a location flow, after permissions, or a text edit window.
 * Colour picks go to TextColorCallback, anti-counterfeiting is held in WatermarkViewModel and
 * observed back, and the seek bar writes scale. Save and the two close buttons only finish, with
 * save also setting RESULT_OK, since every change is already applied.
 */
package com.camera.jzkq.ui.camera

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.watermarks.WatermarkHelper
import com.drabelix.camera.watermarks.WatermarkParameter
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.PermissionHelper
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityWatermarkEditBinding
import com.camera.jzkq.dialog.WatermarkParametersEditWindow

/**
 * Edits the watermark named by watermarkTag in place: its rows (shown or hidden, values, the
 * address), the text colour, anti-counterfeiting and the scale. The camera and puzzle screens
 * refresh their watermark when they come back to the front.
 */
class WatermarkEditActivity : BaseActivity() {

    /**
     * Filled by the ARouter injector before initViews reads it.
     */
    @JvmField
    var watermarkTag = ""

    private lateinit var binding: ActivityWatermarkEditBinding
    val locationHelper = LocationHelper()
    /**
     * Public so LocationResultCallback can log a failed location request.
     */
    val logHelper = LogHelper("WatermarkEditActivity")
    lateinit var permissionHelper: PermissionHelper
    private val watermarkViewModel: WatermarkViewModel by viewModels()
    /**
     * lazy builds the window on the first text edit and reuses it afterwards.
     */
    private val parametersEditWindow by lazy { WatermarkParametersEditWindow(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initViews, which looks up the watermark by the injected tag.
        ARouter.getInstance().inject(this)
        enableEdgeToEdge()
        binding = ActivityWatermarkEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        permissionHelper = PermissionHelper(context)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener { finish() }
        binding.close.setOnClickListener { finish() }
        binding.save.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        val watermarkHelper = WatermarkHelper(context)
        val watermarkInfo = watermarkHelper.getWatermarkInfo(watermarkTag)
        val watermarkView = watermarkHelper.getWatermarkView(watermarkTag)
        // Without both, nothing can be edited, so the screen closes at once; return keeps the code
        // below from using a null.
        if (watermarkInfo == null || watermarkView == null) {
            finish()
            return
        }
        binding.title.text = watermarkInfo.title
        binding.container.addView(
            watermarkView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        )
        watermarkView.refreshInfo()

        // 水印内容：地点打开地址选择，其余打开文字编辑
        val parameterAdapter = WatermarkParameterAdapter(context, watermarkInfo)
        // position is passed on so the chosen callback can update that row.
        parameterAdapter.toEditCallback = { param, position ->
            if (param.type == WatermarkParameter.WATERMARK_PARAMETER_TYPE_LOCATION) {
                permissionHelper.checkAndRequestPermissions(
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LocationRationaleMessage,
                    LocationPermissionCallback(this, parameterAdapter, watermarkInfo, position, watermarkView)
                )
            } else {
                parametersEditWindow.show(param, WatermarkValueCallback(param, parameterAdapter, position, watermarkView))
            }
        }
        // A row shown or hidden redraws only that row, so the preview follows here.
        parameterAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                watermarkView.refreshInfo()
            }
        })
        binding.watermarkParameters.adapter = parameterAdapter

        // 文字颜色
        binding.watermarkColor.adapter = ColorAdapter(context, TEXT_COLORS, Preferences.textColor).apply {
            colorCallback = TextColorCallback(watermarkView)
        }

        // 防伪：时间与地点取真实值
        binding.antiCounterfeiting.setOnClickListener {
            // The new state is the opposite of the button's current one; the button itself changes
            // only through the observer below.
            watermarkViewModel.changeIsAntiCounterfeiting(!it.isSelected)
        }
        // If the LiveData already holds a value, the observer gets it once started, which syncs
        // the button. notifyDataSetChanged reaches adapter observers as onChanged, not
        // onItemRangeChanged, so the preview is refreshed here by hand.
        watermarkViewModel.isAntiCounterfeiting.observe(this) {
            binding.antiCounterfeiting.isSelected = it
            parameterAdapter.notifyDataSetChanged()
            watermarkView.refreshInfo()
        }

        // 缩放：进度 0..100 对应 0.5..1.5 倍
        binding.watermarkScale.progress = ((watermarkInfo.scale - MIN_SCALE) * 100).toInt()
        binding.watermarkScale.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 73 gives 0.5 + 0.73 = 1.23, written to the shared WatermarkInfo and
                // applied to the view in the same step.
                watermarkInfo.scale = MIN_SCALE + progress / 100f
                watermarkView.setWatermarkScale(watermarkInfo.scale)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    companion object {
        /**
         * The lower end of the scale range; the seek bar adds progress / 100 to it.
         */
        private const val MIN_SCALE = 0.5F

        /**
         * The first is the watermarks' own white, shown by ColorAdapter as an icon.
         */
        private val TEXT_COLORS = listOf(
            Color.WHITE,
            Color.BLACK,
            Color.parseColor("#F44336"),
            Color.parseColor("#FFC107"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#9C27B0"),
        )
    }
}
