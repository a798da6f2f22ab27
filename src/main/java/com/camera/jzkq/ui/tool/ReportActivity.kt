/*
 * Shows a report fragment picked by a tag stored in Preferences, lets the user add gallery
 * pictures to it, and saves the rendered report as a PNG that is also copied into the gallery.
 * Each onResume assigns currentReportTag, and its setter swaps the matching fragment into
 * reportContainer and wires its add-picture and edit callbacks. When save is clicked, the
 * fragment's bitmap is captured, then saveViewAsImage passes through trySave. trySave requires the
 * write permission plus either VIP status or a single-use grant earned from a reward ad. Otherwise
 * VIP purchase opens through launcherVipForSave, whose result either retries the save or offers
 * the reward ad, with isObtain and resultBitmap carrying state between these callbacks.
 */
package com.camera.jzkq.ui.tool

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.reports.ReportHelper
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.PermissionHelper
import com.drabelix.sdk.utils.GalleryUtils
import com.drabelix.sdk.utils.ToastUtils
import com.bumptech.glide.Glide
import com.camera.jzkq.R
import com.camera.jzkq.account.LoginHelper
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityReportBinding
import com.camera.jzkq.dialog.RewardWindow
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper
import com.lxj.xpopup.XPopup
import java.io.File

class ReportActivity : BaseActivity() {
    private lateinit var binding: ActivityReportBinding
    private lateinit var reportHelper: ReportHelper
    private lateinit var permissionHelper: PermissionHelper
    private val loginHelper = LoginHelper(context)
    private val vipHelper = VipHelper(context)
    private val adSimpleHelper = AdSimpleHelper(context)
    private val logHelper = LogHelper("ReportActivity")
    // Set after a reward ad was watched; allows one save without VIP
    private var isObtain = false
    /**
     * Bitmap captured on the latest save click; saveViewAsImage writes nothing while it is null.
     */
    private var resultBitmap: Bitmap? = null
    private var currentReportTag = ""
    /**
     * Runs on every assignment, including the same tag on each onResume, so the fragment is
     * re-wired and replaced every time the activity resumes; posting to the container queues the
     * work on its message queue instead of running it inside the assignment.
     */
    private set(value) {
        field = value
        binding.reportContainer.post {
            // The field is written before posting, so the lambda reads the new tag.
            val reportFragment = reportHelper.getReportFragment(currentReportTag)
            if (reportFragment != null) {
                // Callbacks are attached before the commit, so the fragment's add-picture action
                // reaches openAlbum and its edit action opens the edit route with the tag of the
                // object it passes.
                reportFragment.addPictureCallback = {
                    openAlbum()
                }
                reportFragment.toEditCallback = {
                    ARouter.getInstance().build("/report/edit").withString("reportTag", it.tag).navigation(reportFragment.context)
                }

                val ft = supportFragmentManager.beginTransaction()
                // commitNow commits synchronously, so the fragment's view exists before
                // refreshInfo is called.
                ft.replace(binding.reportContainer.id, reportFragment).commitNow()
                reportFragment.refreshInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        permissionHelper = PermissionHelper(context)
        reportHelper = ReportHelper()
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a changed stored tag takes effect when the user returns to
        // this screen.
        currentReportTag = Preferences.reportTag
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.save.setOnClickListener {
            // With no fragment for the current tag, the click does nothing.
            val reportFragment = reportHelper.getReportFragment(currentReportTag)
            if (reportFragment != null) {
                // The bitmap is taken before reportShow is called on the fragment's view.
                resultBitmap = reportFragment.getReport()
                reportFragment.reportShow(reportFragment.requireView())
                saveViewAsImage()
            }
        }
    }

    private fun saveViewAsImage() {
        // The body runs only if trySave's permission and VIP or reward checks pass.
        trySave {
            if (resultBitmap != null) {
                // The file name is the current epoch milliseconds plus ".png".
                val name = System.currentTimeMillis()
                val file = File(FileConfig.picturesDir, "$name.png")
                val resultFile = BitmapUtils.saveBitmap(resultBitmap!!, file)
                // saveBitmap may return null; the gallery copy is attempted only when a file
                // actually exists on disk.
                if (resultFile != null && resultFile.exists()) {
                    GalleryUtils.saveImageToGallery(context, "watermarkCamera", resultFile)
                    ToastUtils.makeTextShort("保存成功")
                    // RESULT_OK is set before leaving through onBackPressed, so the caller sees
                    // success.
                    setResult(RESULT_OK)
                    onBackPressed()
                } else {
                    ToastUtils.makeTextShort("报告失败")
                }
            }
        }
    }
    /**
     * The result code is ignored; VIP status is read from Preferences after the purchase screen
     * returns.
     */
    private val launcherVipForSave = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Preferences.isVip) {
            saveViewAsImage()
        } else {
            RewardWindow(context).apply {
                setRewardCallback {
                    adSimpleHelper.loadAndShowRewardVideoAdSimple { isShowRewardVideoAdSuccess ->
                        if (isShowRewardVideoAdSuccess) {
                            // Set before saveViewAsImage so trySave's non-VIP branch lets exactly
                            // this save through and then clears the flag.
                            isObtain = true
                            Preferences.setTempVipExpireTime(AppConfig.tempVipExpireTime)
                            saveViewAsImage()
                        }
                    }
                }
                setVipCallback {
                    vipHelper.launcherVip()
                }
            }.showPopupWindow()
        }
    }

    /**
     * option runs only when the write permission is granted and the user is VIP or holds a reward
     * grant; every other path shows a toast, and the non-VIP path also starts the VIP flow.
     */
    private fun trySave(
        option: () -> Unit
    ) {
        permissionHelper.checkAndRequestPermissions(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            { permissions, _ ->
                permissionHelper.defaultPermissionTip(permissions)
            },
            { isAllGranted, grantedPermissions, deniedPermissions ->
                if (isAllGranted) {
                    if (Preferences.isVip) {
                        option()
                    } else {
                        // The grant is cleared after option has run, so one watched ad buys one
                        // save.
                        if (isObtain){
                            option()
                            isObtain = false
                        } else {
                            ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                            // Passing launcherVipForSave means returning from the VIP screen
                            // re-enters the save flow above.
                            vipHelper.launcherVip(launcher = launcherVipForSave)
                        }
                    }
                } else {
                    ToastUtils.makeTextShort("获取权限失败")
                }
            }
        )
    }
    /**
     * A picked image is decoded, shown in an inflated item_picture view, and handed to the current
     * fragment; if no URI comes back, nothing happens.
     */
    private val selectImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.data?.let { selectedImage ->
            context.contentResolver.openInputStream(selectedImage)?.use { input ->
                val bitmap = BitmapFactory.decodeStream(input)
                // Inflated without a parent; the fragment's addPicture attaches it.
                val pictureView = LayoutInflater.from(context).inflate(R.layout.item_picture, null)
                Glide.with(pictureView).load(bitmap).into(pictureView.findViewById<ImageView>(R.id.picture)!!)
                val dustbin = pictureView.findViewById<View>(R.id.dustbin)!!.apply {
                    tag = "reportHide"
                }
                // The view is removed from whatever parent holds it when the dustbin is clicked.
                dustbin.setOnClickListener {
                    (pictureView.parent as ViewGroup).removeView(pictureView)
                }
                val fragment = reportHelper.getReportFragment(currentReportTag)
                // If no fragment matches the tag, the inflated picture is dropped.
                fragment?.addPicture(pictureView)
            }
        }
    }
    private fun openAlbum() {
        // Below Android 11 the READ_EXTERNAL_STORAGE runtime permission is requested; from Android
        // 11 on, all-files access is checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionHelper.checkAndRequestPermissions(
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                { _, _ ->
                    "需要您同意允许访问文件权限，以提供导入文件及图片的相关功能"
                },
                { isAllGranted, grantedPermissions, deniedPermissions ->
                    if (isAllGranted) {
                        selectImage.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                    } else {
                        logHelper.d("${permissionHelper.getPermissionString(deniedPermissions)}权限未获取")
                    }
                }
            )
        } else {
            if (!Environment.isExternalStorageManager()) {
                // The first request shows the explanation and clears the flag; later requests show
                // the manual settings path instead.
                val tipText = if (Preferences.isFirstRequestStoragePermission) {
                    Preferences.isFirstRequestStoragePermission = false
                    "需要您同意允许访问文件权限，以提供导入文件及图片的相关功能"
                } else {
                    "获取存储权限失败，若需使用该功能，请在【设置】-【应用】-【特殊应用权限】-【所有文件访问权限】中手动开启所有文件管理权限"
                }
                XPopup.Builder(context)
                    .asConfirm("权限说明", tipText, "取消", "去设置", {
                        // Confirming opens the system all-files access screen; the picker is not
                        // launched from here, so the user must tap add again after granting.
                        val intent = Intent(ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        ContextCompat.startActivity(context, intent, null)
                    }, {
                        logHelper.d("存储权限未获取")
                    }, false).show()
            } else {
                selectImage.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            }

        }
    }
}
