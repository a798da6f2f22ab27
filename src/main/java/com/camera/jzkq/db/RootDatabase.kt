/*
 * Provides one Room database for the whole process, storing Configuration, Account and Record
 * rows. It registers the converter classes so that fields of those model and list types are saved
 * as JSON text. Callers reach it only through getDatabase, which builds it on first use.
 */
package com.camera.jzkq.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.camera.jzkq.RootApp
import com.camera.jzkq.db.model.Record

@TypeConverters(
    Converters.LongListConverters::class,
    Converters.IntListConverters::class,
    Converters.StringListConverters::class,
    Converters.ConfigurationConverters::class,
    Converters.AccountConverters::class,
)
@Database(entities = [Configuration::class, Account::class, Record::class], version = 1)
abstract class RootDatabase : RoomDatabase() {

    companion object {

        private const val DATABASE_NAME = "root_db"

        @Volatile
        private var INSTANCE: RootDatabase? = null

        /**
         * 获取数据库
         */
        fun getDatabase(): RootDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside synchronized stops two threads that both saw null from
            // building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also {
                    INSTANCE = it
                }
            }
        }

        /**
         * 生成数据库
         */
        private fun buildDatabase(): RootDatabase {
            return Room.databaseBuilder(
                RootApp.app.applicationContext, RootDatabase::class.java, DATABASE_NAME
            ).build()
        }
    }
}
