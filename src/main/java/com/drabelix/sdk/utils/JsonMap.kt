/*
 * Turns JSON text into Kotlin maps. getMap copies each top-level key of an object into a HashMap.
 * getList parses an array and passes every element, re-serialized, through getMap. Nested values
 * stay org.json objects, and parse errors are printed and give null instead of being thrown.
 */
package com.drabelix.sdk.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonMap {
    fun getMap(jsonString:String):Map<String, Any>?{
        try {
            val jsonObject = JSONObject(jsonString)
            val iterator = jsonObject.keys()
            val keyValue = HashMap<String, Any>()
            var key: String
            var value: Any
            while (iterator.hasNext()) {
                key = iterator.next()
                value = jsonObject[key]
                Log.d("DeviceInfo", "$key:$value")
                keyValue[key] = value
            }

            return keyValue
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return null
    }

    fun getList(jsonString: String): MutableList<Map<String, Any>?>? {
        var jsonObject: JSONObject? = null
        var list: MutableList<Map<String, Any>?>? = null
        try {
            val jsonArray = JSONArray(jsonString)
            list = ArrayList()
            val size = jsonArray.length()
            for (i in 0..size-1) {
                jsonObject = jsonArray.getJSONObject(i)
                // An element that is not an object throws here, so the caller gets only the maps
                // built before it.
                list!!.add(getMap(jsonObject.toString()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

}
