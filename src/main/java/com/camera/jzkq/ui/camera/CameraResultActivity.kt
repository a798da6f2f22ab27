/*
 * Shows a just-captured photo or video, then lets the user save it to the gallery or save and
 * share it. Access depends on VIP status, a one-shot reward flag and a free quota. ARouter injects
 * filePath and watermarkTag in onCreate before initViews reads them. Save and share both go
 * through trySaveOrShare, which asks for write permission and then either runs the action, uses up
 * quota, or opens the VIP screen. When that screen returns without VIP, launcherVip offers a
 * reward ad whose completion grants one later save or share.
 */
package com.camera.jzkq.ui.camera

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.PermissionHelper
import com.drabelix.sdk.utils.GalleryUtils
import com.drabelix.sdk.utils.ShareUtils
import com.drabelix.sdk.utils.ToastUtils
import com.bumptech.glide.Glide
import com.camera.jzkq.account.LoginHelper
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.databinding.ActivityCameraResultBinding
import com.camera.jzkq.dialog.RewardWindow
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper
import java.io.File

class CameraResultActivity : BaseActivity() {

    private lateinit var binding: ActivityCameraResultBinding
    private var player: ExoPlayer? = null
    @JvmField
    var filePath = ""

    val adSimpleHelper = AdSimpleHelper(context)

    /**
     * Runs whenever the VIP screen returns, whatever the result code. A user who is now VIP gets
     * nothing more; anyone else sees a RewardWindow offering an ad or the VIP screen again.
     */
    val launcherVip: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (Preferences.isVip) return@registerForActivityResult

            val rewardWindow = RewardWindow(context)

            rewardWindow.setRewardCallback {
                // Only a completed ad sets isIncentives, so the next trySaveOrShare runs once
                // without using quota. It also copies AppConfig.tempVipExpireTime into
                // Preferences. An incomplete ad changes nothing.
                adSimpleHelper.loadAndShowRewardVideoAdSimple { isComplete ->
                    if (isComplete) {
                        isIncentives = true
                        Preferences.tempVipExpireTime = AppConfig.tempVipExpireTime
                    }
                }
            }

            rewardWindow.setVipCallback {
                vipHelper.launcherVip()
            }

            rewardWindow.showPopupWindow()
        }

    /**
     * Injected like filePath. It is only used to ask WatermarkConfig whether the applied watermark
     * is VIP-only.
     */
    @JvmField
    var watermarkTag = ""

    private val permissionHelper = PermissionHelper(context)

    val vipHelper = VipHelper(context)

    private val loginHelper = LoginHelper(context)

    var isIncentives = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // FLAG_SECURE keeps the preview out of screenshots and recent-apps thumbnails.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        enableEdgeToEdge()
        // Binding must exist before initViews, which reads every view through it.
        binding = ActivityCameraResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    override fun onPause() {
        super.onPause()

        // Paused, not stopped: a stopped player goes idle and shows nothing on return.
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is null when a picture was shown, hence the safe call.
        player?.release()

        // deleteOnExit only marks the file for removal at normal VM shutdown; nothing is deleted
        // here.
        File(filePath).apply {
            if (exists()) {
                deleteOnExit()
            }
        }
    }

    private fun initViews() {
        val file = File(filePath)
        val uri = file.toUri()

        val isPicture = isPicture()

        if (isPicture) {
            binding.video.visibility = View.INVISIBLE
            binding.picture.visibility = View.VISIBLE
            Glide.with(this).load(uri).into(binding.picture)
        } else {
            binding.picture.visibility = View.INVISIBLE
            binding.video.visibility = View.VISIBLE

            // The player is created only in the video branch, so onPause and onDestroy must handle
            // null.
            player = ExoPlayer.Builder(this).build()
            binding.video.player = player
            val mediaItem = MediaItem.fromUri(uri)
            player?.run {
                setMediaItem(mediaItem)
                prepare()
                play()
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        // Reset behaves exactly like back and leaves the result unset.
        binding.reset.setOnClickListener {
            onBackPressed()
        }

        binding.save.setOnClickListener {
            trySaveOrShare {
                if (isPicture())
                    GalleryUtils.saveImageToGallery(context, "watermarkCamera", file)
                else
                    GalleryUtils.saveVideoToGallery(context, "watermarkCamera", file)

                ToastUtils.makeTextShort("保存成功")
                // RESULT_OK is set only after a save, so the caller can tell a save from a plain
                // back.
                setResult(RESULT_OK)
                onBackPressed()
            }
        }

        // Sharing starts only inside the gallery callback, once a content uri exists. A null uri
        // skips the share without any message.
        binding.share.setOnClickListener {
            trySaveOrShare {
                if (isPicture()) {
                    GalleryUtils.saveImageToGallery(
                        context,
                        "watermarkCamera",
                        file
                    ) { uri ->
                        uri?.let {
                            ShareUtils.shareImage(context, it, file.nameWithoutExtension)
                        }
                    }


                    // Also save the copy without watermark, if one was produced
                    val withoutFileName = filePath.replace("_with_watermark", "_without_watermark")
                    // Example: /p/a_with_watermark.jpg becomes /p/a_without_watermark.jpg. If the
                    // marker is absent, replace returns the path unchanged.
                    File(withoutFileName).apply {
                        if (exists())
                            GalleryUtils.saveImageToGallery(
                                context,
                                "watermarkCamera",
                                this
                            )
                    }
                } else {
                    GalleryUtils.saveVideoToGallery(
                        context,
                        "watermarkCamera",
                        file
                    ) { uri ->
                        uri?.let {
                            ShareUtils.shareVideo(context, it, file.nameWithoutExtension)
                        }
                    }
                }

            }
        }
    }

    /**
     * Every gated action waits for the permission result. A denial shows a toast and runs nothing.
     */
    private fun trySaveOrShare(option: () -> Unit) {
        permissionHelper.checkAndRequestPermissions(
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            { permissions, _ -> permissionHelper.defaultPermissionTip(permissions) },
            { allGranted, _, _ ->
            if (allGranted) {
                // The checks run in this order: VIP, then the one-shot reward, then VIP-only
                // watermark, then daily free quota.
                if (Preferences.isVip) {
                    option.invoke()
                } else {
                    if (isIncentives) {
                        // The flag is cleared before running, so one completed ad covers exactly
                        // one save or share.
                        isIncentives = false
                        option.invoke()
                    } else
                        if (WatermarkConfig.isVipWatermark(watermarkTag)) {
                            ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                            vipHelper.launcherVip(launcher = launcherVip)
                        } else {
                            if (Preferences.hasFreeWatermarkQuota()) {
                                option.invoke()
                                // Quota is used only after the action call returns, and only on
                                // this path.
                                Preferences.useFreeWatermarkQuota()
                            } else {
                                ToastUtils.makeTextShort("今日免费次数已用完，购买会员无限用")
                                vipHelper.launcherVip(launcher = launcherVip)
                            }
                        }
                }
            } else {
                ToastUtils.makeTextShort("获取权限失败")
            }
        })
    }

    /**
     * The type is decided by location, not extension: paths under FileConfig.picturesDir are
     * images, and everything else is played as video.
     */
    private fun isPicture(): Boolean {
        return filePath.startsWith(FileConfig.picturesDir)
    }
}
