/*
 * onCreate has ARouter fill reportTag, then initViews looks up that report's info. One
 * RecyclerView lists the info's parameters, followed by the add adapter's rows, through a
 * ConcatAdapter. Editing a row writes the new value into its ReportParameter, and adding appends a
 * custom parameter to reportInfo.parameters. Each change then notifies only parameterAdapter for
 * the row it touched.
 */
package com.camera.jzkq.ui.tool

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.reports.ReportHelper
import com.drabelix.camera.reports.ReportParameter
import com.drabelix.sdk.component.activity.BaseActivity
import com.camera.jzkq.databinding.ActivityReportEditBinding
import com.camera.jzkq.dialog.ReportParametersAddWindow
import com.camera.jzkq.dialog.ReportParametersEditWindow

/**
 * Edits the parameters of the report named by the "reportTag" extra. The changes go into the
 * report's shared info in place, so the report screen shows them when it resumes.
 */
class ReportEditActivity : BaseActivity() {

    private lateinit var binding: ActivityReportEditBinding

    // Filled from the "reportTag" extra by ReportEditActivity$$ARouter$$Autowired
    @JvmField
    var reportTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initViews, which reads reportTag; without it, the lookup would
        // use the empty default.
        ARouter.getInstance().inject(this)
        enableEdgeToEdge()
        binding = ActivityReportEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // When the tag has no info, the screen closes at once and no adapter is set.
        val reportInfo = ReportHelper().getReportInfo(reportTag) ?: return finish()
        val parameterAdapter = ReportParameterAdapter(context, reportInfo)
        parameterAdapter.toEditCallback = { reportParameter, position ->
            ReportParametersEditWindow(context).show(reportParameter) {
                reportParameter.value = it
                // position counts rows within parameterAdapter, not within the ConcatAdapter;
                // notifying the child adapter lets ConcatAdapter shift it to the right place in
                // the list.
                parameterAdapter.notifyItemChanged(position)
            }
        }
        val addAdapter = ReportParameterAddAdapter(context)
        addAdapter.toAddCallback = {
            ReportParametersAddWindow(context).show {
                // The typed text names the new parameter; its value is filled in by editing it.
                reportInfo.parameters.add(
                    ReportParameter(it, "", ReportParameter.REPORT_PARAMETER_TYPE_CUSTOM_SHORT)
                )
                // The new parameter is the last one in the list: with three parameters it lands at
                // index 3, just above the add adapter's rows.
                parameterAdapter.notifyItemInserted(reportInfo.parameters.size - 1)
            }
        }
        binding.parameters.layoutManager = LinearLayoutManager(context)
        binding.parameters.adapter = ConcatAdapter(parameterAdapter, addAdapter)
    }
}
