/*
 * Launches the activity the manifest names as launcher, under Robolectric with native graphics on
 * a 360x640dp screen. It then prints the visible text of every shown window and writes one PNG of
 * them all. start resolves the launch intent, builds the activity through its full lifecycle and
 * drains the main looper so posted work and dialogs appear. It then walks the shown windows twice:
 * once through printTexts, once to draw them onto a single bitmap.
 */
package com.camera.jzkq

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (build/start.sh runs it with the stand-in server up): the app from
 * the manifest's launcher, as on a person's first run. It prints what the screen shows and saves
 * its picture to target/start-screen.png, on a phone-sized screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The activity class comes from the launcher entry of the merged manifest; the !! ends the
        // run if no launcher is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Every window on screen, the activity's first, then the ones shown over it.
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        println("Screen: ${activity.javaClass.simpleName}, ${windows.size} window(s)")
        windows.forEach { printTexts(it) }

        // The first shown window sets the picture's size; first() throws if no window is shown.
        val root = windows.first()
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        windows.forEach { window ->
            canvas.save()
            // Each window is centred on the first, so a smaller dialog lands mid-screen: a 300x200
            // window over a 360x640 root is drawn at (30, 220).
            canvas.translate(((root.width - window.width) / 2).toFloat(), ((root.height - window.height) / 2).toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // Hidden views and their whole subtrees are skipped, matching the picture; text is printed
        // depth-first in child order.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
