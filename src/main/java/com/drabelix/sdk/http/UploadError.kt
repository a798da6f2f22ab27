package com.drabelix.sdk.http

//请求异常
object UploadError: UploadState()
