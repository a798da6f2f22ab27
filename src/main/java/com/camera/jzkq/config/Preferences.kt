/*
 * Stores the signed-in account, the VIP state, several flags, the chosen report template and a
 * daily free-save count, each under a fixed key. Each one reads back with a default when its key
 * is absent. isVip combines the stored account with the stored temporary VIP end time. The
 * free-save count is kept together with the day it belongs to, so one day's count is not read on
 * another day.
 */
package com.camera.jzkq.config

import com.drabelix.camera.config.CameraPreferences
import com.drabelix.camera.model.Account
import com.drabelix.camera.reports.Report1
import com.drabelix.sdk.config.BasePreferences
import com.google.gson.Gson
import java.util.Calendar

/**
 * The app's own settings, in the same MMKV store as CameraPreferences. Text colour and
 * anti-counterfeiting are CameraPreferences' own, because the watermarks read them from there.
 * Where callers use both a property and its accessor form, both are declared.
 */
object Preferences : BasePreferences() {

    /**
     * 登录的账号，未登录时为 null
     */
    @get:JvmName("account")
    @set:JvmName("account")
    var account: Account?
        get() = getPrefs().decodeString("account", null)?.let { Gson().fromJson(it, Account::class.java) }
        set(value) {
            // The account is stored as Gson JSON, and every read parses it into a new Account.
            // Changes to an object that was read are kept only when that object is assigned back
            // here.
            getPrefs().encode("account", value?.let { Gson().toJson(it) })
        }

    fun getAccount(): Account? = account

    /**
     * 是否为会员：登录的账号是会员，或激励视频换得的临时会员未到期
     */
    @get:JvmName("vip")
    val isVip: Boolean
        get() = account?.isVip() == true || tempVipExpireTime > System.currentTimeMillis()

    /**
     * Either source is enough on its own. With no account and the end time at its default 0, the
     * result is false. An end time one minute ahead gives true until that minute passes.
     */
    fun isVip(): Boolean = isVip

    /**
     * 激励视频换得的临时会员到期时间
     */
    @get:JvmName("tempVipExpireTime")
    @set:JvmName("tempVipExpireTime")
    var tempVipExpireTime: Long
        get() = getPrefs().decodeLong("temp_vip_expire_time", 0L)
        set(value) {
            getPrefs().encode("temp_vip_expire_time", value)
        }

    fun setTempVipExpireTime(value: Long) {
        tempVipExpireTime = value
    }

    var isShowVip: Boolean
        get() = getPrefs().decodeBool("is_show_vip", false)
        set(value) {
            getPrefs().encode("is_show_vip", value)
        }

    /**
     * 是否领取了优惠券
     */
    var isUseCoupon: Boolean
        get() = getPrefs().decodeBool("is_use_coupon", false)
        set(value) {
            getPrefs().encode("is_use_coupon", value)
        }

    /**
     * 最近一次弹出优惠券的时间
     */
    var recordCouponTime: Long
        get() = getPrefs().decodeLong("record_coupon_time", 0L)
        set(value) {
            getPrefs().encode("record_coupon_time", value)
        }

    /**
     * Unlike the other flags, this one defaults to true, so it reads true until false is stored.
     */
    var isFirstRequestStoragePermission: Boolean
        get() = getPrefs().decodeBool("is_first_request_storage_permission", true)
        set(value) {
            getPrefs().encode("is_first_request_storage_permission", value)
        }

    /**
     * 当前汇报模板，默认第一个
     */
    var reportTag: String
        get() = getPrefs().decodeString("report_tag", Report1.reportInfo.tag) ?: Report1.reportInfo.tag
        set(value) {
            // The getter falls back to the first report template's tag both for a missing key and
            // for a null read, so it never returns null.
            getPrefs().encode("report_tag", value)
        }

    /**
     * Delegates to CameraPreferences.textColor, so both objects read and write one stored value.
     */
    var textColor: Int by CameraPreferences::textColor

    fun isAntiCounterfeiting(): Boolean = CameraPreferences.isAntiCounterfeiting

    fun setAntiCounterfeiting(value: Boolean) {
        CameraPreferences.isAntiCounterfeiting = value
    }

    /**
     * 非会员每天可免费保存的次数
     */
    private const val FREE_WATERMARK_QUOTA = 1

    /**
     * With a quota of 1, zero saves today gives true and one save gives false.
     */
    fun hasFreeWatermarkQuota(): Boolean = usedFreeWatermarkQuota() < FREE_WATERMARK_QUOTA

    fun useFreeWatermarkQuota() {
        getPrefs().encode("free_watermark_quota_day", today())
        getPrefs().encode("free_watermark_quota_used", usedFreeWatermarkQuota() + 1)
    }

    /**
     * The count is kept with its day and starts again at 0 on a new day.
     */
    private fun usedFreeWatermarkQuota(): Int =
        if (getPrefs().decodeInt("free_watermark_quota_day", 0) == today()) {
            getPrefs().decodeInt("free_watermark_quota_used", 0)
        } else {
            0
        }

    /**
     * Encodes the day as year × 1000 + day of year; for example, day 45 of year Y gives Y × 1000 +
     * 45. The day of year never exceeds 366, so two different days never share a value.
     */
    private fun today(): Int = Calendar.getInstance().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
}
