package com.drabelix.sdk.http

//上传进度
class UploadProgress(val progress: Double):UploadState()
