/*
 * Stores SDK settings in the default MMKV store. The companion reads and writes strings and a set
 * of permission names under fixed keys, and instance methods read and write the boolean under
 * is_agree_privacy_agreement. Every call goes through the shared prefs, which is opened lazily.
 */
package com.drabelix.sdk.config

import com.tencent.mmkv.MMKV

open class BasePreferences {
    companion object {

        /**
         * Opened on first access; MMKV must already be initialized by then. Both prefs and
         * getPrefs() are callable.
         */
        @get:JvmName("prefs")
        val prefs: MMKV by lazy {
            MMKV.defaultMMKV()
        }

        fun getPrefs(): MMKV = prefs

        fun setOaid(oaId: String?) {
            prefs.encode("oaid", oaId)
        }

        fun getOaid(): String? = prefs.decodeString("oaid", null)

        fun setDeviceId(deviceId: String?) {
            prefs.encode("device_id", deviceId)
        }

        fun getDeviceId(): String? = prefs.decodeString("device_id", null)

        /**
         * The getter gives a fresh empty set when the key is missing. Only assigning the property
         * calls encode, so changes must be made on the read set and then assigned back.
         */
        var doNotAskAgainPermissions: MutableSet<String>
            get() = prefs.decodeStringSet("do_not_ask_again_permissions", mutableSetOf()) ?: mutableSetOf()
            set(value) {
                prefs.encode("do_not_ask_again_permissions", value)
            }

    }

    fun isAgreePrivacyAgreement(): Boolean {
        return prefs.decodeBool("is_agree_privacy_agreement", false)
    }

    fun setAgreePrivacyAgreement(value: Boolean) {
        prefs.encode("is_agree_privacy_agreement", value)
    }

    /**
     * Returns true unless the permission was stored in doNotAskAgainPermissions. An empty set
     * gives true for every permission.
     */
    fun isFirstRequestPermission(permission: String): Boolean {
        return !doNotAskAgainPermissions.contains(permission)
    }
}
