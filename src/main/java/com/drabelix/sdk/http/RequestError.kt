package com.drabelix.sdk.http

/**
 * 请求错误
 */
class RequestError<T>(
    /**
     * 请求失败的错误码
     */
    val code:Int?=null,
    /**
     * 请求错误的提示信息
     */
    val msg:String?=null

): RequestResult<T>()
