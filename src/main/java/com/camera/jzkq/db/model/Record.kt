/*
 * Room entity for the record table, with one row per time value, which is its primary key.
 */
package com.camera.jzkq.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_NAME_RECORD = "record"

@Entity(
        tableName = TABLE_NAME_RECORD,
)
data class Record(
        @PrimaryKey
        val time: Long,
)
