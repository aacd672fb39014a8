/*
 * Room row for a lesson file or folder, holding its text, parent name, path and type string. id
 * defaults to null so Room generates it on insert, and content is a var so it can be edited in
 * place.
 */
package com.melvoto.memo.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "lesson_table")
data class LessonFile(
    var content: String,
    val parentfileName: String,
    val fileType: String,
    val fileName: String,
    val path: String,
    val date: Long,
    val isHeader: Boolean,
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null
) : Parcelable
