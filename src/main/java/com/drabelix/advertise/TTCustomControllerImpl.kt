package com.drabelix.advertise

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * 隐私信息控制开关
 *
 * Overrides no switch, so every one keeps the SDK's default.
 */
class TTCustomControllerImpl : TTCustomController()
