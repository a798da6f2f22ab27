/*
 * Creates a payment order through PayViewModel and then launches either the Alipay or the WeChat
 * payment flow, reporting the outcome through payCallback as a boolean. Alipay results come back
 * as a Message on a Handler, which defaults to defHandler. WeChat results come back through the
 * LiveDataBus channel observed in init. The observer is bound to the activity's lifecycle, so it
 * is registered once per PayHelper, when the helper is constructed.
 */
package com.drabelix.sdk.pay

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.PayTask
import com.drabelix.sdk.helper.LiveDataBus
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.helper.WechatHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @describe 支付工具类
 */

class PayHelper(
    private val activity: AppCompatActivity, private val baseUrl: String,
    private val payCallback: (isSuccess: Boolean) -> Unit
) {
    private val logHelper = LogHelper(javaClass.simpleName)
    private val payViewModel = PayViewModel(baseUrl)

    /**
     * The handler runs this callback on the looper of the thread that constructs PayHelper. Only
     * SDK_PAY_FLAG messages become a payment result. Any other message finishes the activity.
     */
    private val defHandler = Handler { msg ->
        when (msg.what) {
            SDK_PAY_FLAG -> {
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)
                logHelper.d("payResult=$payResult")

                // 判断resultStatus 为9000则代表支付成功，具体状态码代表含义可参考接口文档
                val resultStatus = payResult.resultStatus
                payCallback(TextUtils.equals(resultStatus, "9000"))
            }
            else -> activity.finish()
        }
        // Returning false also passes the message on to the Handler's own handleMessage.
        false
    }

    companion object {
        const val SDK_PAY_FLAG = 1
        const val WECHAT_PAY_RESP = "wechatPayResp"
    }

    /**
     * WeChat outcomes reach payCallback only through this observer, never through the handler
     * passed to createOrderAndPay. An errCode of 0 counts as success and any other code as
     * failure.
     */
    init {
        LiveDataBus.with<BaseResp>(WECHAT_PAY_RESP).observe(activity) {
            if (it != null) {
                payCallback(it.errCode == 0)
                // 为空返回,避免下次观察收到微信抬起前台再次通知
                LiveDataBus.with<BaseResp>(WECHAT_PAY_RESP).postValue(null)
            }
        }
    }

    /**
     * Copies only the resultStatus, result and memo keys from the raw map and ignores every other
     * key. Fields whose keys are absent stay null.
     */
    inner class PayResult(rawResult: Map<String, String>) {
        var resultStatus: String? = null
        var result: String? = null
        var memo: String? = null

        init {
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key]
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key]
                }
            }
        }

        override fun toString(): String {
            return "resultStatus={$resultStatus};memo={$memo};result={$result}"
        }
    }

    data class WechatPrepayResponse(
        var appid: String?,
        var partnerId: String?,
        var prepayId: String?,
        var packageVal: String?,
        var nonceStr: String?,
        var timestamp: String?,
        var sign: String?
    )

    /**
     * 创建订单跳起支付
     * @accountId 用户账号
     * @provider 支付类型
     * @isDisCount 是否折扣套餐
     * @productId 商品id
     * @appId 微信APPID
     * @handler 通知回调
     */
    fun createOrderAndPay(
        accountId: String,
        provider: String,
        productId: String,
        isDisCount: Boolean,
        appId: String = "",
        handler: Handler = defHandler
    ) {
        /**
         * An unknown provider throws before any order request is made.
         */
        when (provider) {
            "ali_pay" -> {
                payViewModel.createAliPayOrder(accountId, productId, isDisCount) { result ->
                    if (result is OptionSuccess) {
                        // On success, the order data is expected to be the signed order string
                        // that PayTask consumes.
                        val payInfo = result.data as String
                        logHelper.d("支付宝订单信息:$payInfo")
                        val alipay = PayTask(activity)
                        // 调起支付
                        GlobalScope.launch(Dispatchers.IO) {
                            // payV2 blocks until the user finishes in the Alipay UI, which is why
                            // it runs on the IO dispatcher.
                            val tmpResult = alipay.payV2(payInfo, true)
                            // The result map is wrapped in a message with what set to
                            // SDK_PAY_FLAG, so defHandler (or a caller-supplied handler) treats it
                            // as a payment result.
                            withContext(Dispatchers.Main) {
                                val msg = Message()
                                msg.what = PayHelper.SDK_PAY_FLAG
                                msg.obj = tmpResult
                                handler.sendMessage(msg)
                            }
                        }
                    } else if (result is OptionError) {
                        Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            "wx_pay" -> {
                payViewModel.createWechatOrder(accountId, productId, isDisCount, appId) { result ->
                    if (result is OptionSuccess) {
                        val payInfo = result.data as WechatPrepayResponse
                        logHelper.d("微信订单信息:$payInfo")
                        // 调起支付
                        val req = PayReq().apply {
                            // The app id comes from the caller's appId argument, not from the
                            // appid field in the prepay response.
                            this.appId = appId
                            partnerId = payInfo.partnerId
                            prepayId = payInfo.prepayId
                            nonceStr = payInfo.nonceStr
                            timeStamp = payInfo.timestamp
                            packageValue = payInfo.packageVal
                            sign = payInfo.sign
                            // The account, product and discount flag are joined with underscores.
                            // For example, accountId "a1", productId "p9" and isDisCount true give
                            // "a1_p9_true".
                            extData =  "${accountId}_${productId}_${isDisCount}"
                        }
                        // The outcome later arrives as a BaseResp posted to WECHAT_PAY_RESP, which
                        // the observer in init handles.
                        WechatHelper.getWechatApi().sendReq(req)
                    } else if (result is OptionError) {
                        Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                throw Exception("错误的支付渠道")
            }
        }
    }
}
