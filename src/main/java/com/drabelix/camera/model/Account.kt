package com.drabelix.camera.model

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
     * Only status 1 counts as VIP. memberExpirationTime is not checked here, so expiry must
     * already be reflected in memberStatus.
     */
    fun isVip(): Boolean = memberStatus == MEMBER_STATUE_VIP
}
