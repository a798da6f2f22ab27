/*
 * Shows a report with a text header and one column of added pictures, and renders it to a single
 * bitmap. Its field settings live in a companion ReportInfo, so every Report1 instance reads and
 * edits the same parameters. Button clicks go to the base class through addPictureCallback and
 * toEditCallback. Picture views come back through addPicture, and header text is rebuilt from the
 * parameters in refreshInfo. getReport hides tagged views first and then joins the header capture
 * with the picture capture.
 */
package com.drabelix.camera.reports

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabelix.camera.databinding.FragmentReport1Binding
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.camera.utils.BitmapUtils.captureView

class Report1 : ReportFragment() {
    /**
     * Set only in onCreateView, so refreshInfo, addPicture and getReport must not run before the
     * view is created.
     */
    private lateinit var binding: FragmentReport1Binding

    companion object{
        /**
         * refreshInfo reads these parameters by index 0 to 3, so reordering or removing entries
         * changes which view each one drives or throws IndexOutOfBoundsException.
         */
        var reportInfo = ReportInfo(
            Report1.javaClass.name,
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
        binding = FragmentReport1Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addPictures.setOnClickListener{
            addPictureCallback()
        }
        // Views tagged this way are hidden when the report image is captured
        binding.edit.tag = REPORT_HIDE_TAG
        binding.edit.setOnClickListener {
            // Passes the shared companion reportInfo, so edits made elsewhere change what the next
            // refreshInfo shows.
            toEditCallback(reportInfo)
        }
    }

    override fun refreshInfo() {
        val params = reportInfo.parameters
        // Each parameter is paired with its view purely by list position.
        isGone(params[0], binding.subTitle)
        isGone(params[1], binding.date)
        isGone(params[2], binding.reporter)
        isGone(params[3], binding.note)

        // The subtitle shows the raw value, while reporter and note go through text().
        binding.subTitle.text= params[0].value
        // The date label joins the title with reportInfo.dateTime, not with params[1].value, which
        // holds the pattern "yyyy/MM/dd".
        binding.date.text = params[1].title + ":" +  reportInfo.dateTime
        binding.reporter.text = params[2].text()
        binding.note.text = params[3].text()
    }

    override fun addPicture(view: View) {
        binding.pictureDisplay.addViewToLinearLayout(view)
    }

    override fun getReport(): Bitmap {
        // Runs before either capture so that views tagged REPORT_HIDE_TAG stay out of both
        // bitmaps.
        binding.root.reportHide()
        // The inner LinearLayout of pictureDisplay is captured, not the display view itself.
        return BitmapUtils.combineBitmapsCentered(binding.header.captureView(),
            binding.pictureDisplay.linearLayout.captureView())
    }
}
