/*
 * Holds one user's account profile and membership state, and turns the optional expiration millis
 * into a local date-time and day in the device's default zone.
 */
package com.drabelix.camera.model

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * createTime is taken from the clock when the object is built, so a copy made with copy() keeps
 * the original time.
 */
data class Account(
    val id: String,
    val password: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    var phoneNumber: String? = null,
    var openIdQQ: String? = null,
    var openIdWechat: String? = null,
    var memberStatus: Int = MEMBER_STATUE_NORMAL,
    var memberExpirationTime: Long? = null,
    var createTime: Long = System.currentTimeMillis()
) {

    /**
     * Allowed values for memberStatus.
     */
    companion object {
        /**
         * normal member 普通用户
         */
        const val MEMBER_STATUE_NORMAL = 0

        /**
         * vip 会员
         */
        const val MEMBER_STATUE_VIP = 1
    }

    /**
     * Only memberStatus decides VIP; an expiration time already in the past does not change the
     * result.
     */
    fun isVip(): Boolean = memberStatus == MEMBER_STATUE_VIP

    /**
     * Read-only alias for id.
     */
    val accountId: String
        get() = id

    /**
     * 会员到期时间；没有到期时间时取 1970-01-01，即早已到期
     */
    val vipEndTime: LocalDateTime
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(memberExpirationTime ?: 0L), ZoneId.systemDefault())

    /**
     * Because the conversion uses the system zone, a null expiration gives 1969-12-31 on a device
     * set to UTC-5.
     */
    fun getVipEndDay(): LocalDate = vipEndTime.toLocalDate()
}
