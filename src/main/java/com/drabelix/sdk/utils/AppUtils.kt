/*
 * Holds the Application passed to init and derives context, channel, package info and resources
 * from it; every member reads through application, so calling any before init throws.
 */
package com.drabelix.sdk.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/**
 * App-wide context and package facts. init must run first, from the Application's onCreate.
 * Both the property and the getter form of appContext and channelName are callable.
 */
object AppUtils {

    /**
     * Manifest meta-data that names the store channel, e.g. one of the [Flavor] names.
     */
    private const val CHANNEL_META_DATA = "UMENG_CHANNEL"

    private const val DEFAULT_CHANNEL = "default"

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /**
     * The renamed getter avoids a JVM clash with getAppContext(); channelName below does the same
     * for getChannelName().
     */
    @get:JvmName("appContext")
    val appContext: Context
        get() = application.applicationContext

    fun getAppContext(): Context = appContext

    /**
     * Read from the manifest once; without the meta-data it is [DEFAULT_CHANNEL].
     */
    @get:JvmName("channelName")
    val channelName: String by lazy {
        // GET_META_DATA is needed for metaData to be filled; toString accepts a channel value the
        // manifest stores as a number.
        appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(CHANNEL_META_DATA)?.toString() ?: DEFAULT_CHANNEL
    }

    fun getChannelName(): String = channelName

    /**
     * Flags 0 asks for only the basic fields, such as version name and code.
     */
    fun getPackageInfo(): PackageInfo =
        appContext.packageManager.getPackageInfo(appContext.packageName, 0)

    fun getString(@StringRes resId: Int): String = appContext.getString(resId)

    fun getDimensionPixelSize(@DimenRes resId: Int): Int =
        appContext.resources.getDimensionPixelSize(resId)
}
