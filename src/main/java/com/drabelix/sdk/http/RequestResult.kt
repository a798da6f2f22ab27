package com.drabelix.sdk.http

/**
 * 请求结果基类
 */
sealed class RequestResult<out T>
