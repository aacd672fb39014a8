/*
 * Filters the fragment's file list as the user types. On each text change it keeps the files whose
 * names contain the typed text, ignoring case, and hands the matches to the fragment's adapter.
 * The fragment's own list stays unchanged.
 */
package app.memo.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvoto.memo.SelectChapterFromGradeAndSubjectFragment
import com.melvoto.memo.db.LessonFile

internal class FileSearchWatcher(
    private val fragment: SelectChapterFromGradeAndSubjectFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val filtered = ArrayList<LessonFile>()
        for (file in fragment.files) {
            // An empty query matches every name, so clearing the field shows every file again.
            if (file.fileName.lowercase().contains(charSequence.toString().lowercase())) {
                filtered.add(file)
            }
        }
        fragment.fileAdapter.updateItems(filtered)
    }
}
