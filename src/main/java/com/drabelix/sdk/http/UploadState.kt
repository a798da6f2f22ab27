package com.drabelix.sdk.http

/**
 * 上传状态基类
 */
sealed class UploadState
