/*
 * Shows the user's profile screen: an avatar and name header, links to feedback, about and account
 * management, and a membership entry. It also requests an interstitial ad and a feed ad once at
 * creation. Click listeners are wired once in onCreate, while the header is rebuilt from
 * Preferences in every onResume, so a login or account change made on another screen shows up when
 * the user comes back.
 */
package com.camera.jzkq.ui.mine

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.camera.jzkq.R
import com.camera.jzkq.account.LoginHelper
import com.camera.jzkq.account.LoginViewModel
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityMineBinding
import com.camera.jzkq.ui.vip.VipHelper
import com.camera.jzkq.utils.AdSimpleHelper

class MineActivity : BaseActivity() {

    private lateinit var binding: ActivityMineBinding

    private val loginViewModel: LoginViewModel by viewModels()
    private val loginHelper = LoginHelper(context)
    private val vipHelper = VipHelper(context)
    private val adSimpleHelper = AdSimpleHelper(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        // Both ads are requested only in onCreate, so coming back to this screen does not reload
        // them; the feed ad is drawn into feedContainer of the layout set just above.
        adSimpleHelper.loadAndShowInterstitialFullAdSimple()

        adSimpleHelper.loadAndShowTemplateFeedAdSimple(binding.feedContainer)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first start, so the header follows any login
        // or logout that finished while another screen was in front.
        refreshAccount()
    }

    private fun initViews() {
        // VIP state is read only once, when the screen is created, so these views keep their
        // visibility if membership changes while the screen is open; the interests click handler
        // reads the state again at click time.
        if (Preferences.isVip()) {
            binding.interests.visibility = View.INVISIBLE
            binding.vipTitle.visibility = View.GONE
            binding.vipIcon.visibility = View.GONE
        }

        binding.back.setOnClickListener { onBackPressed() }

        binding.avatar.setOnClickListener(AntiShakeClickListener {
            toLogin()
        })

        binding.nickName.setOnClickListener(AntiShakeClickListener {
            toLogin()
        })

        binding.feedback.setOnClickListener {
            ARouter.getInstance().build("/mine/feedback").navigation()
        }

        binding.aboutUs.setOnClickListener {
            ARouter.getInstance().build("/mine/aboutUs").navigation()
        }

        binding.accountMange.setOnClickListener {
            ARouter.getInstance().build("/account/manage").navigation()
        }

        binding.interests.setOnClickListener(AntiShakeClickListener {
            if (!Preferences.isVip()) {
                vipHelper.launcherVip()
            } else {
                ToastUtils.makeTextShort("您已是尊贵的会员！")
            }
        })
    }

    private fun toLogin() {
        // Only a null stored account starts loginByDefaultWechat; any stored account counts as
        // logged in and just gets a short toast.
        if (Preferences.getAccount() == null) {
            loginHelper.loginByDefaultWechat()
        } else {
            ToastUtils.makeTextShort("您已登录")
        }
    }

    private fun refreshAccount() {
        val account = Preferences.getAccount()

        // A null account gives a null model, so Glide falls back to the default avatar drawable;
        // every image, real or default, is cropped to a circle.
        Glide.with(this)
            .load(account?.avatar)
            .error(R.drawable.default_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.avatar)

        // The shown name is picked in order: a login prompt when there is no account, then the
        // nickname, then a masked phone number, then an empty string.
        binding.nickName.text = if (account == null) {
            "点击登录"
        } else {
            if (account.nickName.isNullOrEmpty()) {
                // Characters 3 to 6 are replaced, so "12345678901" becomes "123****8901".
                account.phoneNumber?.replaceRange(3, 7, "****") ?: ""
            } else {
                account.nickName
            }
        }

        // Account management is offered only to a logged-in user.
        binding.accountMange.visibility = if (account == null) View.GONE else View.VISIBLE
    }
}
