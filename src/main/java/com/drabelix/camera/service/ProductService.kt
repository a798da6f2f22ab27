/*
 * Fetches the published product list from baseUrl in a suspend call and unwraps the response
 * envelope into a RequestResult.
 */
package com.drabelix.camera.service

import com.drabelix.camera.model.Product
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.service.Service

/**
 * A success with null inner data throws NullPointerException through !!, while an empty list still
 * comes back as a success.
 */
class ProductService(private val baseUrl: String) : Service(){

    /**
     * 同步获取产品列表
     */
    suspend fun getProducts(): RequestResult<List<Product>> {
        // 接口地址
        val uri = "$baseUrl/api/v1/product/pub/all"
        // 请求参数、请求头、上传数据及进度回调均取默认值
        val result = Service.request<List<Product>>(uri)
        // 返回最终数据
        return when (result) {
            is RequestSuccess -> RequestSuccess(result.data.data!!)
            is RequestError -> RequestError(result.code, result.msg)
        }
    }

}
