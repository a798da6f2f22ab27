/*
 * Converts Account, Configuration and lists of Long, Int and String to and from JSON text with
 * Gson, so that Room can keep each value in one text column. Each nested class holds one pair of
 * @TypeConverter methods, one for reading and one for writing. Every call builds its own Gson
 * instance, so the classes hold no state. A value written by one method of a pair is read back by
 * the other, and a null value is written as the text null and reads back as null.
 */
package com.camera.jzkq.db

import androidx.room.TypeConverter
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    class AccountConverters {
        @TypeConverter
        fun stringToAccount(json: String): Account? {
            val gson = Gson()
            val type = object : TypeToken<Account?>() {}.type
            // Text that is not valid JSON makes Gson throw rather than return null.
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun accountToString(account: Account?): String {
            val gson = Gson()
            return gson.toJson(account)
        }
    }

    class ConfigurationConverters {
        @TypeConverter
        fun stringToConfiguration(json: String): Configuration? {
            val gson = Gson()
            val type = object : TypeToken<Configuration?>() {}.type
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun configurationToString(configuration: Configuration?): String {
            val gson = Gson()
            return gson.toJson(configuration)
        }
    }

    class LongListConverters {
        @TypeConverter
        fun stringToLongList(json: String): List<Long>? {
            val gson = Gson()
            // The TypeToken keeps the element type at runtime, so numbers in the JSON array come
            // back as Long values rather than Double.
            val type = object : TypeToken<List<Long?>?>() {}.type
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun longListToString(list: List<Long>?): String {
            val gson = Gson()
            return gson.toJson(list)
        }
    }

    class IntListConverters {
        @TypeConverter
        fun stringToIntList(json: String): List<Int>? {
            val gson = Gson()
            val type = object : TypeToken<List<Int?>?>() {}.type
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun intListToString(list: List<Int>?): String {
            val gson = Gson()
            return gson.toJson(list)
        }
    }

    class StringListConverters {
        @TypeConverter
        fun stringToStringList(json: String): List<String>? {
            val gson = Gson()
            val type = object : TypeToken<List<String?>?>() {}.type
            return gson.fromJson(json, type)
        }

        @TypeConverter
        fun stringListToString(list: List<String>?): String {
            val gson = Gson()
            return gson.toJson(list)
        }
    }
}
