/*
 * Status for a video started after a delay, held as an Int.
 */
package com.drabelix.camera.camera

data class  DelayVideo(val delay: Int) : RecordStatus()
