/*
 * Compares the channel name with each Flavor's flavorName exactly, case included.
 */
package com.drabelix.sdk.utils

object ChannelUtils {

    /**
     * The store channels in [Flavor] ask for an explanation dialog before the system permission
     * request; any other channel shows only the tip window.
     */
    fun allowPermissionPrePopupWindow(): Boolean =
        Flavor.values().any { it.flavorName == AppUtils.channelName }
}
