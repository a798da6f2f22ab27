/*
 * Describes one titled report field with an editable value, an integer type taken from the
 * companion constants, and editability, visibility and vip flags. text() joins the title and value
 * with the colon shown.
 */
package com.drabelix.camera.reports

data class ReportParameter(
    val title: String,
    var value: String,
    val type: Int,
    var valueEditable: Boolean = true,
    var visible: Boolean = true,
    val visibleEditable: Boolean = true,
    var vip: Boolean = false,
) {
    fun text(): String = "$title：$value"

    companion object {
        const val REPORT_PARAMETER_TYPE_DATE = 1
        const val REPORT_PARAMETER_TYPE_LOCATION = 2
        const val REPORT_PARAMETER_TYPE_LONGITUDE_AND_LATITUDE = 3
        const val REPORT_PARAMETER_TYPE_CUSTOM_SHORT = 4
        const val REPORT_PARAMETER_TYPE_CUSTOM_LONG = 5
        const val REPORT_PARAMETER_TYPE_CUSTOM_IMAGE = 6
    }
}
