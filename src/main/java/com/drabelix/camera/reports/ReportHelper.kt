/*
 * Pairs each report type with one fragment instance and looks either one up by the tag string in
 * its ReportInfo. Lookups scan in insertion order and return the first match, or null when no tag
 * matches.
 */
package com.drabelix.camera.reports

import java.util.LinkedHashMap

class ReportHelper {
    /**
     * 键值对集合，用于储存汇报业务实体以及对应的 ReportFragment
     */
    val reportInfoFragmentMap: LinkedHashMap<ReportInfo, ReportFragment> = linkedMapOf(
        Report1.reportInfo to Report1(),
        Report2.reportInfo to Report2(),
        Report3.reportInfo to Report3()
    )

    fun getAllReportInfo(): List<ReportInfo> {
        return reportInfoFragmentMap.keys.toList()
    }

    fun getReportFragment(tag: String): ReportFragment? {
        return reportInfoFragmentMap.entries.firstOrNull { (key, _) -> key.tag == tag }?.value
    }

    fun getReportInfo(tag: String): ReportInfo? {
        return getAllReportInfo().firstOrNull { it.tag == tag }
    }

    companion object {
        /**
         * 获取所有汇报业务的标签
         */
        fun getAllReportInfoTag(): List<String> {
            // Builds a new ReportHelper, and with it three new fragments, just to read the tags.
            return ReportHelper().getAllReportInfo().map { it.tag }
        }
    }
}
