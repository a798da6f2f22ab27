/*
 * Status while a video is recording, carrying a Long duration.
 */
package com.drabelix.camera.camera

data class  RecordingVideo(val duration: Long) : RecordStatus()
