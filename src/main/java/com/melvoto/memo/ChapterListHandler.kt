/*
 * Turns a list of ParseObject results into LessonFile entries through the fragment's helper, sorts
 * them with FileNameComparator when there are two or more, and appends the batch to the fragment's
 * allFiles.
 */
package com.melvoto.memo

import app.memo.ui.FileNameComparator
import com.melvoto.memo.db.LessonFile
import com.parse.ParseObject
import java.util.Collections

class ChapterListHandler(val fragment: SelectChapterFromGradeAndSubjectFragment) : Function1<Any?, Unit> {

    override fun invoke(objects: Any?) {
        val result =
            (objects as List<ParseObject>?)
        val batch = ArrayList<LessonFile>()

        // A null result leaves the batch empty, so nothing is appended.
        result?.forEach {
            SelectChapterFromGradeAndSubjectFragment.addLessonFromParseObject(fragment, batch, it)
        }

        if (batch.size > 1)


            Collections.sort(batch,
                FileNameComparator()
            )
        fragment.allFiles.addAll(batch)
    }
}
