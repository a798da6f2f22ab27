/*
 * Each update call sets the helper's grid color to the value given at construction.
 */
package com.camera.jzkq.ui.tool

class GridColorSetter(private val activity: PuzzleActivity, private val gridColor: Int) {
    fun update(){
        activity.cameraHelper.gridColor = gridColor
    }
}
