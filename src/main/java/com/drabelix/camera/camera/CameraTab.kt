/*
 * The two capture modes: still photo or video recording.
 */
package com.drabelix.camera.camera

enum class CameraTab {
    PICTURE,
    VIDEO
}
