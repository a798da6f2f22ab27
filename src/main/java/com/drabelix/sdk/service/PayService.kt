package com.drabelix.sdk.service

import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.pay.PayHelper

class PayService(baseUrl: String) : Service() {

    companion object {
        const val PAY_RESULT = "pay_result"
        const val PROVIDER_WX_PAY = "wx_pay"
        const val PROVIDER_ALI_PAY = "ali_pay"
    }

    private val baseUrl = baseUrl

    /**
     * @param isDisCount 是否使用优惠价
     */
    suspend fun createAlipayOrder(
        accountId: String, productId: String, isDisCount: Boolean
    ): RequestResult<String> {
        // isDisCount 以字符串形式作为查询参数传递
        val paramsMap = hashMapOf(
            "accountId" to accountId, "productId" to productId, "isDisCount" to isDisCount.toString()
        )
        // The path starts with "/", so baseUrl should carry no trailing slash or the URL gets
        // "//".
        val url = "${baseUrl}/api/v1/product/pub/pay/order/create/alipay"
        val res = request<String>(url, paramsMap)
        // A success whose envelope has null data becomes a RequestError; only the inner data string
        // is returned.
        return when (res) {
            is RequestSuccess -> res.data.data?.let { RequestSuccess(it) } ?: RequestError(msg = "数据解析错误")
            is RequestError -> RequestError(res.code, res.msg)
        }
    }

    suspend fun createWechatOrder(
        accountId: String, productId: String, isDisCount: Boolean, appId: String
    ): RequestResult<PayHelper.WechatPrepayResponse> {
        // isDisCount 以字符串形式作为查询参数传递
        val paramsMap = hashMapOf(
            "accountId" to accountId,
            "productId" to productId,
            "isDisCount" to isDisCount.toString(),
            "appId" to appId
        )
        val url = "${baseUrl}/api/v1/product/pub/pay/order/create/wechat"
        val res = request<PayHelper.WechatPrepayResponse>(url, paramsMap)
        // As with the Alipay order, a null inner data on success is an error; errors are returned
        // unchanged.
        return when (res) {
            is RequestSuccess -> res.data.data?.let { RequestSuccess(it) } ?: RequestError(msg = "数据解析错误")
            is RequestError -> RequestError(res.code, res.msg)
        }
    }
}
