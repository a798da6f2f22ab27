package com.drabelix.camera.reports

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.drabelix.sdk.component.fragment.BaseFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

abstract class ReportFragment:BaseFragment() {
    /**
     * 用于处理添加图片按钮点击时的回调，由外部设置以实现特定操作
     * */
    var addPictureCallback: () -> Unit = {}

    /**
     * 用于处理编辑按钮点击时的回调，接受一个 ReportInfo 参数，由外部设置以实现特定操作
     * */
    var toEditCallback: (ReportInfo) -> Unit = {}

    /**
     * Runs after the subclass has set binding in onCreateView. A subclass that calls super first
     * gets refreshInfo before its own listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshInfo()
    }

    /**
     * 抽象方法，用于刷新报告信息，需要在子类中实现具体的刷新逻辑
     * */
    abstract fun refreshInfo()

    /**
     * 抽象方法，用于添加图片到特定区域，接受一个 View 参数，需要在子类中实现具体的添加图片逻辑
     * */
    abstract fun addPicture(view: View)

    /**
     * 根据 ReportParameter 的 visible 属性设置视图的可见性，将视图的可见性设置为 View.INVISIBLE 或 View.VISIBLE
     * */
    fun isInvisible(reportParameter: ReportParameter,vararg views: View){
        for (view in views){
            // INVISIBLE keeps the view's layout space, so hidden fields leave blank gaps.
            view.visibility=if (!reportParameter.visible) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * 根据 ReportParameter 的 visible 属性设置视图的可见性，将视图的可见性设置为 View.GONE 或 View.VISIBLE
     * */
    fun isGone(reportParameter: ReportParameter,vararg views: View){
        for (view in views){
            // GONE removes the view from layout, so the remaining fields close up.
            view.visibility=if (!reportParameter.visible) View.GONE else View.VISIBLE
        }
    }
    /**
     *获取报告内容，这是一个抽象方法，需要在子类中实现，用于获取报告的内容并返回 Bitmap 对象
     * */
    abstract fun getReport():Bitmap

    /**
     * 隐藏带有 REPORT_HIDE_TAG 标记的视图，用于在处理报告时隐藏某些视图
     * */
    fun reportHide(view: View) {
        // Tags are compared by equals, so any equal string matches. The children of a matched view
        // are not visited.
        if (view.tag == REPORT_HIDE_TAG) {
            // 隐藏当前 View
            view.visibility=View.INVISIBLE
        } else if (view is ViewGroup) {
            // 如果当前 View 是 ViewGroup，则遍历子 View
            for (i in 0 until view.childCount) {
                // Recurses depth-first through every nested ViewGroup.
                reportHide(view.getChildAt(i))
            }
        }
    }

    /**
     * The same as reportHide(view), called on the view.
     */
    @JvmName("reportHideFor")
    fun View.reportHide() = reportHide(this)

    /**
     * 显示带有 REPORT_HIDE_TAG 标记的视图，撤销 reportHide
     * */
    fun reportShow(view: View) {
        if (view.tag == REPORT_HIDE_TAG) {
            view.visibility = View.VISIBLE
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                reportShow(view.getChildAt(i))
            }
        }
    }

    /**
     * 将视图保存为图片，用于将视图抓拍到指定路径的图片文件中
     * */
    @Throws(FileNotFoundException::class)
    fun saveViewAsImage(view: View, outputPath: String) {
        // 开启视图的绘图缓存
        view.isDrawingCacheEnabled = true

        // 获取视图的绘图缓存并创建位图对象
        val bitmap = Bitmap.createBitmap(view.drawingCache)

        // 禁用视图的绘图缓存
        view.isDrawingCacheEnabled = false

        // 将位图对象保存为图片文件
        FileOutputStream(File(outputPath)).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        }

        // 释放位图对象的资源
        bitmap.recycle()
    }
    /**
     * Subclasses set a view's tag to this value in onViewCreated to keep it out of getReport
     * images.
     */
    companion object{
        /**
         * REPORT_HIDE_TAG 是一个常量，用于在处理视图时进行标记。
         * 供子类继承后使用，要使得禁止下面某个视图显示，在该视图重写的 onViewCreated 方法里将
         * 该视图的 tag 标记为 REPORT_HIDE_TAG
         * */
        const val REPORT_HIDE_TAG:String="reportHide"
    }
}
