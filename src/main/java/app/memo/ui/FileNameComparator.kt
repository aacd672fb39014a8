/*
 * Orders lesson files by their file names, using the names' natural ordering.
 */
package app.memo.ui

import com.melvoto.memo.db.LessonFile

class FileNameComparator : java.util.Comparator<LessonFile> {
    override fun compare(first: LessonFile, second: LessonFile): Int =
        compareValues(first.fileName, second.fileName)
}
