/*
 * Gives the folders for captured photos and videos as absolute paths, read from the app context.
 */
package com.camera.jzkq.config

import android.os.Environment
import com.drabelix.sdk.utils.AppUtils

/**
 * Where photos and videos are written before they are copied to the gallery: the app's own
 * external folders, so no storage permission is needed. Videos are not inside the pictures folder,
 * because a path under picturesDir is taken to be a photo.
 */
object FileConfig {

    val picturesDir: String
        get() = AppUtils.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath

    val videosDir: String
        get() = AppUtils.appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absolutePath
}
