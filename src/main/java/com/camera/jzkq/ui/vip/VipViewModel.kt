/*
 * Fetches the VIP product list on the IO dispatcher, then passes the outcome, wrapped as an
 * OptionResult, to the callback on the main thread. The work runs in viewModelScope, so it is
 * cancelled with the ViewModel and the callback may then never run.
 */
package com.camera.jzkq.ui.vip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.camera.jzkq.config.AppConfig
import com.drabelix.camera.model.Product
import com.drabelix.camera.service.ProductService
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.http.toOptionResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipViewModel : ViewModel() {

    private val productService = ProductService(AppConfig.baseUrl)

    fun getProducts(optionResult: (OptionResult<List<Product>>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = productService.getProducts()
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

}
