/*
 * Shows one report type as a fragment whose form is filled from a shared ReportInfo and can be
 * rendered into one bitmap. onCreateView creates the binding, then the base onViewCreated calls
 * refreshInfo, and getReport later hides tagged controls before capturing the header and the
 * pictures.
 */
package com.drabelix.camera.reports

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabelix.camera.databinding.FragmentReport3Binding
import com.drabelix.camera.utils.BitmapUtils

class Report3 : ReportFragment() {
    private lateinit var binding: FragmentReport3Binding

    companion object {
        /**
         * Lives in the companion, so every Report3 instance reads and edits the same ReportInfo.
         * refreshInfo reads the parameters by position, so these four entries must keep this
         * order.
         */
        var reportInfo = ReportInfo(
            tag = Report3.Companion::class.java.name,
            title = "下班打卡",
            parameters = mutableListOf(
                ReportParameter("汇报日期",
                    "yyyy/MM/dd", ReportParameter.REPORT_PARAMETER_TYPE_DATE, visible = true),
                ReportParameter("施工速度",
                    "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = true),
                ReportParameter("备注",
                    "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = true),
                ReportParameter("记录人",
                    "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT, visible = true)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReport3Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call runs refreshInfo, which reads binding, so onCreateView must already have
        // set binding.
        super.onViewCreated(view, savedInstanceState)
        binding.addPictures.setOnClickListener {
            addPictureCallback.invoke()
        }
        // With this tag, reportHide sets the edit button INVISIBLE during getReport, so it stays
        // out of the captured image.
        binding.edit.tag=REPORT_HIDE_TAG
        binding.edit.setOnClickListener {
            toEditCallback.invoke(reportInfo)
        }
    }

    override fun refreshInfo() {
        reportInfo.parameters.let { list ->
            isGone(list[0],binding.dateContainer)
            isGone(list[1],binding.tempoContainer)
            isGone(list[2],binding.noteContainer)
            isGone(list[3],binding.recorderContainer)

            // The date field shows reportInfo.dateTime rather than list[0].value, so the first
            // parameter only controls visibility here.
            binding.date.setText(reportInfo.dateTime)
            binding.tempo.setText(list[1].value)
            binding.note.setText(list[2].value)
            binding.recorder.setText(list[3].value)
        }
    }

    override fun addPicture(view: View) {
        binding.pictureDisplay.addViewToLinearLayout(view)
    }

    override fun getReport(): Bitmap {
        // Tagged views are set INVISIBLE before capture. The caller restores them with reportShow.
        reportHide(binding.root)
        // The header and the picture strip are captured as two separate bitmaps and then merged,
        // centered, into one.
        val header = BitmapUtils.captureView(binding.header)
        val pictureDisplay = BitmapUtils.captureView(binding.pictureDisplay.linearLayout)
        return BitmapUtils.combineBitmapsCentered(header, pictureDisplay)
    }
}
