package com.drabelix.sdk.http

//开始请求
object UploadStart: UploadState()
