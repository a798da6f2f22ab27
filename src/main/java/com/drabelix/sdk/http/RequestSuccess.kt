package com.drabelix.sdk.http

/**
 * 请求成功
 */
class RequestSuccess<T>(val data:T): RequestResult<T>()
