/*
 * Frame shapes the camera can use, from square to full screen.
 */
package com.drabelix.camera.camera

/**
 * 1:1 3:4 9:16 全屏
 */
enum class CameraAspectRatio {
    ASPECT_RATIO_1_1,
    ASPECT_RATIO_3_4,
    ASPECT_RATIO_9_16,
    ASPECT_RATIO_FULL
}
