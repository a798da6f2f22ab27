/*
 * Keeps one prebuilt view per watermark, keyed by that watermark's companion info object, and
 * answers lookups by tag. getWatermarkView and getWatermarkInfo scan for the first entry whose tag
 * equals the argument, and both return null when nothing matches. getAllWatermarkInfo lists the
 * keys in insertion order. getAllWatermarkGroup builds section lists from the same companion
 * objects, but it covers only the Work, Project and Property watermarks.
 */
package com.drabelix.camera.watermarks

import android.content.Context

/**
 * Building a helper creates all 53 watermark views at once. Each one inflates its layout and runs
 * refreshInfo in its init block.
 */
class WatermarkHelper(context: Context) {

    /**
     * Insertion order is kept, so the keys iterate from General1 to Environment5 as written. The
     * keys are the companion watermarkInfo objects as they stood when the helper was built, while
     * each view's refreshInfo reads its companion's current object.
     */
    val watermarkInfoViewMap: LinkedHashMap<WatermarkInfo, WatermarkView> = linkedMapOf(
        General1.watermarkInfo to General1(context),
        General2.watermarkInfo to General2(context),
        General3.watermarkInfo to General3(context),
        Work1.watermarkInfo to Work1(context),
        Work2.watermarkInfo to Work2(context),
        Work3.watermarkInfo to Work3(context),
        Work4.watermarkInfo to Work4(context),
        Work5.watermarkInfo to Work5(context),
        Work6.watermarkInfo to Work6(context),
        Logistics1.watermarkInfo to Logistics1(context),
        Logistics2.watermarkInfo to Logistics2(context),
        Logistics3.watermarkInfo to Logistics3(context),
        Logistics4.watermarkInfo to Logistics4(context),
        Logistics5.watermarkInfo to Logistics5(context),
        Logistics6.watermarkInfo to Logistics6(context),
        Vehicle1.watermarkInfo to Vehicle1(context),
        Vehicle2.watermarkInfo to Vehicle2(context),
        Vehicle3.watermarkInfo to Vehicle3(context),
        Vehicle4.watermarkInfo to Vehicle4(context),
        Fmcg1.watermarkInfo to Fmcg1(context),
        Fmcg2.watermarkInfo to Fmcg2(context),
        Fmcg3.watermarkInfo to Fmcg3(context),
        Fmcg4.watermarkInfo to Fmcg4(context),
        Fmcg5.watermarkInfo to Fmcg5(context),
        Rests1.watermarkInfo to Rests1(context),
        Rests2.watermarkInfo to Rests2(context),
        Rests3.watermarkInfo to Rests3(context),
        Rests4.watermarkInfo to Rests4(context),
        Hotel1.watermarkInfo to Hotel1(context),
        Hotel2.watermarkInfo to Hotel2(context),
        Hotel3.watermarkInfo to Hotel3(context),
        Hotel4.watermarkInfo to Hotel4(context),
        Project1.watermarkInfo to Project1(context),
        Project2.watermarkInfo to Project2(context),
        Project3.watermarkInfo to Project3(context),
        Project4.watermarkInfo to Project4(context),
        Project5.watermarkInfo to Project5(context),
        Project6.watermarkInfo to Project6(context),
        Project7.watermarkInfo to Project7(context),
        Project8.watermarkInfo to Project8(context),
        Project9.watermarkInfo to Project9(context),
        Project10.watermarkInfo to Project10(context),
        Project11.watermarkInfo to Project11(context),
        Property1.watermarkInfo to Property1(context),
        Property2.watermarkInfo to Property2(context),
        Tenement1.watermarkInfo to Tenement1(context),
        Tenement2.watermarkInfo to Tenement2(context),
        Tenement3.watermarkInfo to Tenement3(context),
        Environment1.watermarkInfo to Environment1(context),
        Environment2.watermarkInfo to Environment2(context),
        Environment3.watermarkInfo to Environment3(context),
        Environment4.watermarkInfo to Environment4(context),
        Environment5.watermarkInfo to Environment5(context)
    )

    /**
     * Linear scan over all entries. For the tag com.drabelix.camera.watermarks.Vehicle4$Companion
     * it returns the Vehicle4 view, and an unknown tag gives null.
     */
    fun getWatermarkView(tag: String): WatermarkView? {
        return watermarkInfoViewMap.entries.find { it.key.tag == tag }?.value
    }

    /**
     * toList returns a new list in the map's insertion order, so changing it leaves the map
     * untouched.
     */
    fun getAllWatermarkInfo(): List<WatermarkInfo> {
        return watermarkInfoViewMap.keys.toList()
    }

    /**
     * Uses the same tag match as getWatermarkView, but over a fresh copy of the keys; if two infos
     * shared a tag, the first one in insertion order wins.
     */
    fun getWatermarkInfo(tag: String): WatermarkInfo? {
        return getAllWatermarkInfo().firstOrNull {
            it.tag == tag
        }
    }

    /**
     * Builds new group objects on every call and reads each companion's watermarkInfo at that
     * moment. The three groups cover 19 of the 53 watermarks: six Work, eleven Project and two
     * Property. The other categories appear in no group.
     */
    fun getAllWatermarkGroup(): List<WatermarkGroup> {
        return listOf(
            WatermarkGroup(
                title = "工作打卡",
                watermarkInfoList = listOf(
                    Work1.watermarkInfo,
                    Work2.watermarkInfo,
                    Work3.watermarkInfo,
                    Work4.watermarkInfo,
                    Work5.watermarkInfo,
                    Work6.watermarkInfo
                )
            ),
            WatermarkGroup(
                title = "工程记录",
                watermarkInfoList = listOf(
                    Project1.watermarkInfo,
                    Project2.watermarkInfo,
                    Project3.watermarkInfo,
                    Project4.watermarkInfo,
                    Project5.watermarkInfo,
                    Project6.watermarkInfo,
                    Project7.watermarkInfo,
                    Project8.watermarkInfo,
                    Project9.watermarkInfo,
                    Project10.watermarkInfo,
                    Project11.watermarkInfo
                )
            ),
            WatermarkGroup(
                title = "物业管理",
                watermarkInfoList = listOf(
                    Property1.watermarkInfo,
                    Property2.watermarkInfo
                )
            )
        )
    }
}
