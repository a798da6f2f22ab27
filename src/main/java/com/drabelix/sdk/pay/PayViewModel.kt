/*
 * Creates payment orders through one PayService, calling it on the IO dispatcher and delivering
 * each converted result to the caller's callback on the main thread.
 */
package com.drabelix.sdk.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.toOptionResult
import com.drabelix.sdk.service.PayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayViewModel(private val baseUrl: String) : ViewModel() {
    private val payService = PayService(baseUrl)

    fun createAliPayOrder(
        accountId: String,
        productId: String,
        isDisCount: Boolean,
        optionResult: (OptionResult<String>) -> Unit
    ) {
        // viewModelScope is cancelled when this ViewModel is cleared, so the callback may never
        // run if the screen goes away mid-request.
        viewModelScope.launch(Dispatchers.IO) {
            val result: RequestResult<String> = payService.createAlipayOrder(
                accountId,
                productId,
                isDisCount
            )
            // The callback runs on Main so it can update UI directly.
            withContext(Dispatchers.Main) {
                optionResult.invoke(result.toOptionResult())
            }
        }
    }

    fun createWechatOrder(
        accountId: String,
        productId: String,
        isDisCount: Boolean,
        appId: String,
        optionResult: (OptionResult<PayHelper.WechatPrepayResponse>) -> Unit
    ) {
        // Same flow as the Alipay order, with appId also forwarded and a prepay response as the
        // success value.
        viewModelScope.launch(Dispatchers.IO) {
            val result: RequestResult<PayHelper.WechatPrepayResponse> = payService.createWechatOrder(
                accountId,
                productId,
                isDisCount,
                appId
            )
            withContext(Dispatchers.Main) {
                optionResult.invoke(result.toOptionResult())
            }
        }
    }
}
