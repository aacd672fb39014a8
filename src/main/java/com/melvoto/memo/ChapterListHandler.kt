package com.melvoto.memo

import app.memo.ui.FileNameComparator
import com.melvoto.memo.db.LessonFile
import com.parse.ParseObject
import java.util.Collections

class ChapterListHandler(val fragment: SelectChapterFromGradeAndSubjectFragment) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A null result yields an empty batch; nothing is added beyond an empty list.
        val result =
            (p1 as List<ParseObject>?)
        val temp = ArrayList<LessonFile>()

        result?.forEach {
            SelectChapterFromGradeAndSubjectFragment.addLessonFromParseObject(fragment, temp, it)
        }

        // Sorting is skipped for zero or one lesson, where order cannot change.
        if (temp.size > 1)


            Collections.sort(temp,
                FileNameComparator()
            )
        // Only this batch is sorted; it is appended after any lessons already in allFiles.
        fragment.allFiles.addAll(temp)
    }
}
