/*
 * Status for a photo taken after a delay, held as an Int.
 */
package com.drabelix.camera.camera

data class  DelayPicture(val delay: Int) : RecordStatus()
