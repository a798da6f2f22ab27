package com.drabelix.sdk.http

//上传成功
class UploadSuccess(val jsonData: JsonData<*>?) : UploadState()
