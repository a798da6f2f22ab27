/*
 * Shows a full-width, centered consent popup whose body text links to the user agreement and the
 * privacy policy. initViews runs once at construction. It turns both titles inside text into blue,
 * underlined, clickable spans and wires the buttons. Both the inline spans and the separate link
 * buttons open the same web route with a title and a URL. Agreeing requires the checkbox view to
 * be selected, and results are reported through agreeCallback and cancelCallback, which the caller
 * sets.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.databinding.WindowPrivacyAgreementBinding
import razerdp.basepopup.BasePopupWindow

class PrivacyAgreementWindow(context: Context) : BasePopupWindow(context) {

    companion object {
        const val USER_PACT = "《用户协议》"
        /**
         * USER_PACT and PRIVACY_POLICY must appear verbatim in this text, because initViews
         * locates each one with indexOf, which finds only the first occurrence.
         */
        val text =
            "感谢您的使用" +
                    "\n请你务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款，点击“同意”按钮代表你已同意前述协议及以下约定。" +
                    "\n1.在预览时，App集成了第三方SDK，会申请系统设备权限、在静默状态下或在后台运行时,收集IMEI、IMSI、设备MAC地址、软件安装列表、位置等个人信息，用于信息推送、报错数据统计等，便于优化产品功能改善体验。" +
                    "\n2.在开启相机前，我们会申请系统相机权限，用于水印拍照。并申请存储权限，用于存储照片和缓存相关照片文件。" +
                    "\n3.我们会申请位置权限，帮助你在水印拍照是展示位置或丰富水印信息;在水印拍照时，打卡水印相机会每10秒读取您的精确位置来更新水印信息，让你的拍照信息更精准" +
                    "\n4.上述权限以及摄像头、麦克风、相册、存储空间、GPS等敏感权限均不会默认或强制开启收集信息。"
        const val PRIVACY_POLICY = "《隐私政策》"
    }

    private val binding by lazy {
        WindowPrivacyAgreementBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Both callbacks are nullable, so tapping agree or cancel with none set does nothing. Neither
     * handler dismisses the popup, which leaves closing it to the callbacks.
     */
    var agreeCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.CENTER
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // End offsets are exclusive. 《用户协议》 is six characters long, so a start index of s gives a
        // span from s up to s + 6.
        val userPactStart = text.indexOf(USER_PACT)
        val userPactEnd = userPactStart + USER_PACT.length
        val privacyPolicyStart = text.indexOf(PRIVACY_POLICY)
        val privacyPolicyEnd = privacyPolicyStart + PRIVACY_POLICY.length
        val userPactClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toUserPact()
            }
        }
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                toPrivacyPolicy()
            }
        }
        val spannable = SpannableString(text)
        // Each title gets three spans over the same range: click handling, blue color and an
        // underline. EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at
        // their edges.
        spannable.setSpan(userPactClick, userPactStart, userPactEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.BLUE), userPactStart, userPactEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), userPactStart, userPactEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyPolicyClick, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.BLUE), privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.content.text = spannable
        // Without LinkMovementMethod, the TextView does not pass taps on to ClickableSpan, so the
        // inline links would not respond.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        binding.userPact.setOnClickListener(AntiShakeClickListener { toUserPact() })
        binding.privacyPolicy.setOnClickListener(AntiShakeClickListener { toPrivacyPolicy() })
        // The checkbox is a plain view whose selected state is toggled by hand here and then read
        // by the agree button.
        binding.checkAgree.setOnClickListener { it.isSelected = !it.isSelected }
        binding.agree.setOnClickListener {
            if (binding.checkAgree.isSelected) {
                agreeCallback?.invoke()
            } else {
                ToastUtils.makeTextShort("请阅读并勾选同意《用户协议》及《隐私政策》")
            }
        }
        binding.cancel.setOnClickListener {
            cancelCallback?.invoke()
        }
    }

    /**
     * Navigates through ARouter to /web/activity and passes the page title and the URL from
     * AppConfig as string extras.
     */
    private fun toUserPact() {
        ARouter.getInstance().build("/web/activity")
            .withString("title", "用户协议")
            .withString("url", AppConfig.membershipAgreementUrl)
            .navigation()
    }

    private fun toPrivacyPolicy() {
        ARouter.getInstance().build("/web/activity")
            .withString("title", "隐私政策")
            .withString("url", AppConfig.privacyPolicyUrl)
            .navigation()
    }
}
