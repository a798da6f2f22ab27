/*
 * Shows a VIP membership purchase screen: it loads products into a list, lets the user pick Alipay
 * or WeChat pay, and starts an order through PayHelper once the agreement box is checked and an
 * account exists. With no account, pay() opens login through the launcher, and a RESULT_OK from
 * login calls pay() again. Pressing close may first offer a coupon window, at most once a day,
 * then a detainment window, once per screen, before leaving. A paid order refreshes the stored
 * account and then finishes with result 32; a failed one finishes with 33.
 */
package com.camera.jzkq.ui.vip

import android.content.Intent
import android.icu.util.Calendar
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.pay.PayHelper
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.account.DefaultLoginWechatActivity
import com.camera.jzkq.account.LoginViewModel
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityVipComboBinding
import com.camera.jzkq.dialog.CouponWindow
import com.camera.jzkq.dialog.DetainmentWindow

class VipComboActivity : BaseActivity() {
    private val vipViewModel by viewModels<VipViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private lateinit var binding: ActivityVipComboBinding
    private lateinit var vipComboAdapter: VipComboAdapter
    private lateinit var payHelper: PayHelper
    /**
     * Starts true so the detainment window shows at most once per activity instance; the first
     * showing clears it.
     */
    private var isDetainmentWindowShowing = true
    /**
     * Seeded from the stored coupon flag; the product load resets it to false when the coupon was
     * recorded on another day.
     */
    private var isDisCount = Preferences.isUseCoupon
    private var payProvider = "ali_pay"
    /**
     * Keeps payProvider and both checkmarks in step; any value other than "ali_pay" or "wx_pay"
     * deselects both boxes.
     */
    private fun setPayProvider(value: String) {
        payProvider = value
        binding.checkPayAlipay.isSelected = value == "ali_pay"
        binding.checkPayWechat.isSelected = value == "wx_pay"
    }

    /**
     * Registered as a property initializer, so it exists before the activity reaches the started
     * state, as the result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                pay()
            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVipComboBinding.inflate(layoutInflater)
        setContentView(binding.root)
        payHelper = PayHelper(
            context as AppCompatActivity,
            AppConfig.baseUrl
        ) { success ->
            if (success) {
                // Throws inside the pay callback if the stored account was cleared after the order
                // began.
                val account = Preferences.account ?: throw Exception("不存在用户信息,此时应无法支付")
                loginViewModel.getAccountById(account.id) { result ->
                    when(result){
                        is OptionError -> {
                            ToastUtils.makeTextShort("更新用户信息失败，请尝试重新登录以刷新会员状态")
                        }
                        is OptionSuccess -> {
                            Preferences.account = result.data
                        }
                    }
                    // The success result is set even when the refresh fails, so callers see
                    // pay_result true while the stored account may still be stale.
                    intent.putExtra("pay_result", true)
                    setResult(32, intent)
                    // Closed only once the refresh has answered, so it is not cancelled with the
                    // screen.
                    finish()
                }
            } else {
                intent.putExtra("pay_result", false)
                setResult(33, intent)
                finish()
            }
        }
        initViews()
    }

    private fun pay() {
        // binding.check is the agreement box; initViews selects it by default.
        if (binding.check.isSelected) {
            val openId = Preferences.account?.id
            if (openId == null) {
                val intent = Intent(context, DefaultLoginWechatActivity::class.java)
                launcher.launch(intent)
                ToastUtils.makeTextShort("请先登录")
                return
            }
            // Read through the adapter because the lateinit vipComboAdapter would throw before
            // products load; null covers both no adapter and no selected product.
            val productId = (binding.combos.adapter as? VipComboAdapter)?.selectedProduct?.id
            if (productId == null) {
                ToastUtils.makeTextShort("请先选择要开通的套餐")
                return
            }
            // Passes the coupon flag along with the account id, provider and product.
            payHelper.createOrderAndPay(openId, payProvider, productId, isDisCount, "YOUR_WECHAT_APP_ID")
        } else {
            ToastUtils.makeTextShort("请先阅读并同意《会员服务协议》")
        }
    }

    private fun initViews() {
        val couponWindow = CouponWindow(context)
        couponWindow.couponCallback = {
            Preferences.isUseCoupon = true
            // The coupon changes only the first combo's price and marks later orders as
            // discounted. Before the products have loaded there is no price to change yet; the
            // load applies the coupon taken today.
            (binding.combos.adapter as? VipComboAdapter)?.updatePrice(0, 16.0)
            isDisCount = true
        }
        val detainmentWindow = DetainmentWindow(context)
        detainmentWindow.payCallback = {
            // Pays with the method chosen in the window.
            setPayProvider(detainmentWindow.payProvider)
            pay()
        }
        // Sets the default provider and its checkmark before any click.
        setPayProvider("ali_pay")
        binding.close.setOnClickListener {
            // Close presses are handled in order: first the coupon window, if none was recorded
            // today and isShowVip is false, stamping now so it shows once per day; then the
            // detainment window, once; otherwise the screen exits. For example, the first close
            // today shows the coupon, the second the detainment window, and the third leaves.
            if (!Preferences.recordCouponTime.isSameDay(System.currentTimeMillis()) && !Preferences.isShowVip){
                Preferences.recordCouponTime = System.currentTimeMillis()
                couponWindow.showPopupWindow()
                return@setOnClickListener
            }
            if (isDetainmentWindowShowing && !Preferences.isShowVip) {
                isDetainmentWindowShowing = false
                detainmentWindow.show(payProvider)
                return@setOnClickListener
            }
            setResult(RESULT_OK, Intent())
            // Cleared on exit, so the next opening of this screen can offer the coupon and
            // detainment windows again.
            Preferences.isShowVip = false
            onBackPressed()
        }
        binding.checkPayAlipay.setOnClickListener {
            setPayProvider("ali_pay")
        }
        binding.checkPayWechat.setOnClickListener {
            setPayProvider("wx_pay")
        }
        vipViewModel.getProducts {
            when (it) {
                is OptionError -> {
                    ToastUtils.makeTextLong(it.message ?: "未能获取到价格数据")
                }

                is OptionSuccess -> {
                    vipComboAdapter = VipComboAdapter(context, it.data)
                    binding.combos.adapter = vipComboAdapter
                    // The coupon counts only if it was recorded today and accepted. A record from
                    // another day clears the stored flag, so a coupon taken yesterday leaves
                    // prices unchanged.
                    if (Preferences.recordCouponTime.isSameDay(System.currentTimeMillis())) {
                        if (Preferences.isUseCoupon){
                            // Same change as couponCallback: the first combo's price becomes 16.0.
                            vipComboAdapter.updatePrice(0, 16.0)
                            isDisCount = true
                        }
                    } else {
                        Preferences.isUseCoupon = false
                        isDisCount = false
                    }
                }
            }
        }
        binding.check.isSelected = true
        binding.check.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.pay.setOnClickListener {
            pay()
        }
        binding.memberServiceAgreement.setOnClickListener {
            ARouter.getInstance().build("/web/activity")
                .withString("title", "会员服务协议")
                .withString("url", AppConfig.memberServiceAgreementUrl)
                .navigation()
        }
    }

    /**
     * Compares year and day-of-year in the default Calendar's time zone. For example, 23:59 and
     * 00:01 the next morning differ, and the same day-of-year in different years also differs.
     */
    private fun Long.isSameDay(other: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = this@isSameDay }
        val cal2 = Calendar.getInstance().apply { timeInMillis = other }
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }
}
