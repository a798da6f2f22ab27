/*
 * Exposes the camera's user settings as read-write properties stored in the key-value store that
 * getPrefs() from BasePreferences returns. Every getter decodes its key with a fixed fallback, and
 * every setter encodes the new value straight back, so there is no in-memory copy to keep in sync.
 * The settings cover sound, vibration, watermark colours, the grid, the location format, the save
 * path, and whether to keep two photos. Booleans all fall back to false, the watermark text colour
 * falls back to white, the EditText colour to black, and the save path to a folder under DCIM.
 */
package com.drabelix.camera.config

import android.graphics.Color
import com.drabelix.sdk.config.BasePreferences
import com.otaliastudios.cameraview.controls.Grid

/**
 * A singleton, so all callers share one set of settings; reads hit the store each time and see
 * writes made anywhere. grid is kept as an int and read by indexing Grid.entries, so a stored 2
 * reads back as Grid.entries[2], and a stored number outside 0 until Grid.entries.size throws on
 * read rather than falling back to OFF.
 */
object CameraPreferences : BasePreferences() {

    /**
     * 防伪功能开关，true: 开启   false: 关闭
     */
    var isAntiCounterfeiting: Boolean
        get() = getPrefs().decodeBool("is_anti_counterfeiting", false)
        set(value) { getPrefs().encode("is_anti_counterfeiting", value) }

    /**
     * 网格线类型
     */
    var grid: Grid
        // cameraview's own Grid values (OFF 0, DRAW_3X3 1, DRAW_4X4 2, DRAW_PHI 3) are
        // package-private; they equal the ordinals, so the stored ints stay the same.
        get() = Grid.entries[getPrefs().decodeInt("is_show_grid", 0)]
        set(value) { getPrefs().encode("is_show_grid", value.ordinal) }

    /**
     * 拍照是否允许播放声音，true: 允许   false: 不可以
     */
    var isAllowPlaySounds: Boolean
        get() = getPrefs().decodeBool("is_allow_play_sounds", false)
        set(value) { getPrefs().encode("is_allow_play_sounds", value) }

    /**
     * 是否允许震动，true: 允许   false: 不可以
     */
    var isAllowVibration: Boolean
        get() = getPrefs().decodeBool("is_allow_vibration", false)
        set(value) { getPrefs().encode("is_allow_vibration", value) }

    /**
     * 水印文字颜色
     */
    var textColor: Int
        get() = getPrefs().decodeInt("text_color", DEFAULT_TEXT_COLOR)
        set(value) { getPrefs().encode("text_color", value) }

    /**
     * 自定义水印EditText 文字颜色
     */
    var editTextColor: Int
        get() = getPrefs().decodeInt("edit_text_color", Color.parseColor("#000000"))
        set(value) { getPrefs().encode("edit_text_color", value) }

    /**
     * true：   拍摄后进入预览确认页面
     * false：  拍摄后不进入预览页面
     */
    var isConfirmPicture: Boolean
        get() = getPrefs().decodeBool("is_confirm_picture", false)
        set(value) { getPrefs().encode("is_confirm_picture", value) }

    /**
     * 经纬度位置格式
     */
    var locationFormat: Int
        get() = getPrefs().decodeInt("location_format", 0)
        set(value) { getPrefs().encode("location_format", value) }

    /**
     * true:    保留两张照片(原图与带水印照片)
     * false:   只保留一张带水印的照片
     */
    var isSaveTwoPicture: Boolean
        get() = getPrefs().decodeBool("is_save_two_picture", false)
        set(value) { getPrefs().encode("is_save_two_picture", value) }

    /**
     * 是否开启官方水印(不可修改水印) 默认关闭
     */
    var isOfficialWatermark: Boolean
        get() = getPrefs().decodeBool("is_official_watermark", false)
        set(value) { getPrefs().encode("is_official_watermark", value) }

    /**
     * 照片保存路径
     */
    var savePath: String
        get() = getPrefs().decodeString(
            "save_path",
            "/DCIM/watermarkCamera/pictures"
        ).toString()
        set(value) { getPrefs().encode("save_path", value) }

    /**
     * 水印默认颜色
     */
    val DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF")
}
