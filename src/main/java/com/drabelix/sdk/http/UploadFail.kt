package com.drabelix.sdk.http

//上传失败
class UploadFail(val jsonData: JsonData<*>?):UploadState()
