/*
 * Works like Report1 but splits pictures into a "before" section and a "later" section, each with
 * its own add button. A private flag records which button was pressed last, and addPicture uses it
 * to choose the target section. The companion ReportInfo is a separate object from Report1's, even
 * though its contents are identical. Editing one report's parameters leaves the other's unchanged.
 * getReport calls reportHide and then joins three captures: the header, the before list and the
 * later list.
 */
package com.drabelix.camera.reports

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabelix.camera.databinding.FragmentReport2Binding
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.camera.utils.BitmapUtils.captureView

class Report2 : ReportFragment() {
    /**
     * Each add button sets this just before calling addPictureCallback; it starts true, so the
     * before section is used until the later button is clicked.
     */
    private var isAddPictureBefore = true
    /**
     * Valid only after onCreateView, so every method that touches a view depends on it.
     */
    private lateinit var binding: FragmentReport2Binding


    companion object{
        /**
         * The indices 0 to 3 used in refreshInfo depend on this exact order of parameters.
         */
        var reportInfo = ReportInfo(
            Report2.javaClass.name,
            "下班打卡",
            parameters = mutableListOf(
                ReportParameter("副标题", "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = false),
                ReportParameter("汇报日期", "yyyy/MM/dd", ReportParameter.REPORT_PARAMETER_TYPE_DATE, visible = true),
                ReportParameter("汇报人", "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = true),
                ReportParameter("备注", "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = true)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReport2Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addPicturesBefore.setOnClickListener{
            isAddPictureBefore = true
            addPictureCallback()
        }
        binding.addPicturesLater.setOnClickListener{
            isAddPictureBefore = false
            addPictureCallback()
        }
        // Views tagged this way are hidden when the report image is captured
        binding.edit.tag = REPORT_HIDE_TAG
        binding.edit.setOnClickListener {
            // Hands the editor this class's own companion reportInfo, which all Report2 instances
            // share.
            toEditCallback(reportInfo)
        }
    }

    override fun refreshInfo() {
        val params = reportInfo.parameters
        // Visibility of each view is driven by the parameter at the same position.
        isGone(params[0], binding.subTitle)
        isGone(params[1], binding.date)
        isGone(params[2], binding.reporter)
        isGone(params[3], binding.note)

        binding.subTitle.text= params[0].value
        // The date label uses reportInfo.dateTime; params[1].value only holds the format pattern.
        binding.date.text = params[1].title + ":" +  reportInfo.dateTime
        binding.reporter.text = params[2].text()
        binding.note.text = params[3].text()
    }

    override fun addPicture(view: View) {
        // If the later button was clicked last, the flag is false and the view goes to
        // pictureDisplayLater.
        if (isAddPictureBefore)
            binding.pictureDisplayBefore.addViewToLinearLayout(view)
        else
            binding.pictureDisplayLater.addViewToLinearLayout(view)

    }

    override fun getReport(): Bitmap {
        // Hides tagged views such as the edit button before any of the three captures is taken.
        binding.root.reportHide()
        // Header, before list and later list are captured separately and passed in that order.
        return BitmapUtils.combineBitmapsCentered(binding.header.captureView(),
            binding.pictureDisplayBefore.linearLayout.captureView(), binding.pictureDisplayLater.linearLayout.captureView())
    }
}
