/*
 * Plays one raw sound at a time: each start releases the previous player, and release nulls the
 * field, so a second call finds nothing to free.
 */
package com.drabelix.camera.utils

import android.content.Context
import android.media.MediaPlayer

import androidx.annotation.RawRes

class AudioPlayUtils {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * 播放 raw 资源中的音频，上一次的播放先被释放
     */
    fun startPlay(@RawRes resId: Int, context: Context) {
        release()
        mediaPlayer = MediaPlayer.create(context, resId)?.apply { start() }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
