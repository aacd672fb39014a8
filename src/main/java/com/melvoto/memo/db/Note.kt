/*
 * Room row for a note with a description, an optional fileName, attached file paths and a numeric
 * embedding; id is generated on insert.
 */
package com.melvoto.memo.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "note_table")
data class Note(
    val description: String,
    val fileName: String? = null,
    val date: Long,
    val files: List<String>, //path
    val embedding: List<Double>,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
) : Parcelable
