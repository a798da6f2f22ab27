/*
 * Turns on edge-to-edge drawing for the host activity's window once the view is created. When a
 * subclass opts in through isListenerWindowInsets, it also listens to the root view's window
 * insets. Each dispatch reports keyboard, status bar and navigation bar visibility and heights to
 * onWindowInsetsChange. It then runs and removes every stored task whose inset type has reached
 * its expected visibility. In onDestroyView the listener is swapped for one that passes insets
 * through unchanged.
 */
package com.drabelix.sdk.component.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /**
     * Each entry holds an inset type mask, the visibility state it waits for, and the task to run
     * once that state is seen.
     */
    private val insetsTaskList = arrayListOf<Triple<Int, Boolean, () -> Unit>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 开启沉浸式布局
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        if (isListenerWindowInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val isImeShowing = insets.isVisible(WindowInsetsCompat.Type.ime())
                val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val isNavigationBarShowing = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val isStatusBarShowing = insets.isVisible(WindowInsetsCompat.Type.statusBars())
                this.onWindowInsetsChange(
                    isImeShowing,
                    imeHeight,
                    isStatusBarShowing,
                    statusBarHeight,
                    isNavigationBarShowing,
                    navigationBarHeight
                )

                // An explicit iterator allows matched entries to be removed while looping. For
                // example, an entry of (ime(), true, task) runs on the first dispatch where the
                // keyboard is visible and is then dropped, so each task fires at most once.
                val iterator = insetsTaskList.iterator()
                while (iterator.hasNext()) {
                    val current = iterator.next()
                    val isShowing = insets.isVisible(current.first)
                    if (isShowing == current.second) {
                        current.third()
                        iterator.remove()
                    }
                }


                // Insets are returned unchanged, so this listener only observes them.
                insets
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isListenerWindowInsets()) {
            // Replaces the callback with a pass-through one so that later inset dispatches no
            // longer reach this fragment's hooks after its view is destroyed.
            ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
                insets
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    protected open fun onWindowInsetsChange(
        isSoftKeyboardShowing: Boolean,
        softKeyboardHeight: Int,
        isStatusBarShowing: Boolean,
        statusBarHeight: Int,
        isNavigationBarShowing: Boolean,
        navigationBarHeight: Int,
    ) {
    }

    /**
     * Defaults to false, so the insets listener is installed only when a subclass overrides this
     * to return true; the same check guards the reset in onDestroyView.
     */
    protected open fun isListenerWindowInsets(): Boolean {
        return false
    }
}
