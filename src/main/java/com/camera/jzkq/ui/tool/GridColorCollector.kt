/*
 * Bridges a flow of grid colours to the puzzle screen: each collected value switches to the main
 * thread and is applied by a new GridColorSetter.
 */
package com.camera.jzkq.ui.tool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 网格颜色流的收集器。
 * 在主线程处理收到的值。
 *
 * @property activity 关联的[PuzzleActivity]实例。
 */
class GridColorCollector(
    private val activity: PuzzleActivity
) : FlowCollector<Int> {

    /**
     * 处理收到的新值，切换到主线程执行。
     *
     * @param value 收到的值。
     */
    override suspend fun emit(value: Int) {
        // emit suspends until applyGridColor has finished on the main thread, so the upstream
        // flow waits for each value.
        withContext(Dispatchers.Main) {
            applyGridColor(activity, value)
        }
    }
}

/**
 * The Int the puzzle screen collects is the camera's grid colour.
 */
fun applyGridColor(activity: PuzzleActivity, value: Int) {
    // A fresh GridColorSetter is made for each value and updated at once; nothing is kept between
    // values.
    GridColorSetter(activity, value).update()
}
