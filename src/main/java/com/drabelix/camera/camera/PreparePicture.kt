/*
 * Singleton status with no data, used before a photo capture.
 */
package com.drabelix.camera.camera

data object PreparePicture : RecordStatus()
