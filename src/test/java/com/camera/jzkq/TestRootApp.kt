/*
 * Writes ARouter's route cache before the app's own start runs, then points ARouter's stored
 * context at this application.
 */
package com.camera.jzkq

/**
 * The app as Robolectric starts it. Robolectric has no dex for ARouter to scan, so the host seeds
 * ARouter's own route cache first, as a first scan on a device would have left it.
 */
class TestRootApp : RootApp() {
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, 0)
        // Version name and code are taken from this package, and the filter keeps only route
        // classes that load on the test classpath.
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet(
                "ROUTER_MAP", setOf(
                    "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
                    "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
                ).filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
            )
            .commit()
        // super.onCreate runs after commit(), so the cache is already written when the app's start
        // runs.
        super.onCreate()
        // ARouter starts once per JVM and keeps the first test's app: point it at this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
    }
}
