/*
 * Wraps the system ConnectivityManager to check for a network, register callbacks for
 * default-network changes, suspend until a network appears and read the device's IPv4 address.
 * Every method gets the manager through getConnectivityManager. It caches the manager behind a
 * WeakReference and fetches it again from the app context once the reference is cleared.
 */
package com.drabelix.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.lang.ref.WeakReference
import java.net.Inet4Address
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object NetworkUtils {
    private var connectivityManager: WeakReference<ConnectivityManager>? = null

    fun getConnectivityManager(): ConnectivityManager {
        var manager: ConnectivityManager? = connectivityManager?.get()
        if (manager == null) {
            manager = (AppUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            connectivityManager = WeakReference(manager)
        }
        return manager
    }

    /**
     * 检查网络连通性
     */
    fun isNetworkAvailable(): Boolean {
        return getConnectivityManager().activeNetwork != null
    }

    fun addNetworkChangeCallback(action: ConnectivityManager.NetworkCallback) {
        getConnectivityManager().registerDefaultNetworkCallback(action)
    }

    fun removeNetworkChangeCallback(action: ConnectivityManager.NetworkCallback) {
        getConnectivityManager().unregisterNetworkCallback(action)
    }

    suspend fun waitUntilNetworkAvailable(): Network {
        // Resumes at once if a default network already exists. Otherwise it registers a
        // default-network callback and resumes with the first network reported as available.
        return suspendCancellableCoroutine { continuation ->
            val network = getConnectivityManager().activeNetwork
            if (network != null) {
                continuation.resume(network)
            } else {
                var resumed = false
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // The flag keeps a second onAvailable call from resuming the continuation
                        // again, because resuming twice throws.
                        if (!resumed) {
                            resumed = true
                            removeNetworkChangeCallback(this)
                            continuation.resume(network)
                        }
                    }
                }
                addNetworkChangeCallback(callback)
                // A cancelled wait unregisters the callback too.
                continuation.invokeOnCancellation { removeNetworkChangeCallback(callback) }
            }
        }
    }

    fun getLocalIp(): String {
        val connectivityManager = getConnectivityManager()
        // Takes the first IPv4 address among the active network's link addresses, and gives an
        // empty string when none is found.
        return connectivityManager.getLinkProperties(connectivityManager.activeNetwork)?.linkAddresses?.firstOrNull { it.address is Inet4Address }?.address?.hostAddress
                ?: ""
    }
}
