/*
 * Holds one multiple-choice question as a Room row: its answer options, the expected and chosen
 * answers, and optional help text.
 */
package com.melvoto.memo.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A question can point to a following one through next, forming a chain; a null id lets Room
 * assign one on insert.
 */
@Parcelize
@Entity
data class QCM(
    var question: String? = null,
    var answers :ArrayList<String>? = null,
    var correct_answer: String? = null,
    var selected_answer: String? = null,
    var help: String? = "",
    var next: QCM? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
) : Parcelable
