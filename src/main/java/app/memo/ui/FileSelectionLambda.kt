/*
 * Handles a tap on a lesson entry. A file entry becomes the fragment's current file, a progress
 * indicator is shown, and a search on its name is launched in the content view model's scope. A
 * folder entry instead rebuilds the visible list as all folders, with the tapped folder's children
 * inserted just after it, and pushes that list to the adapter.
 */
package app.memo.ui

import androidx.lifecycle.viewModelScope
import app.filesearch.searchFiles
import com.melvoto.memo.SelectChapterFromGradeAndSubjectFragment
import com.melvoto.memo.db.FIleType
import com.melvoto.memo.db.LessonFile
import kotlinx.coroutines.launch

internal class FileSelectionLambda(
    private val fragment: SelectChapterFromGradeAndSubjectFragment
) : (LessonFile) -> Unit {
    override fun invoke(file: LessonFile) {
        // The entry type is stored as text, so it is compared with the enum constant's name,
        // ignoring case.
        if (file.fileType.equals(FIleType.FILE.name, ignoreCase = true)) {
            fragment.showProgress()
            fragment.currentFile = file
            fragment.contentViewModel.run {
                val query = fragment.currentFile!!.fileName
                viewModelScope.launch {
                    searchFiles(this@run, query)
                }
            }
        } else {
            fragment.files.clear()
            fragment.files.addAll(fragment.allFiles)
            val folders = fragment.allFiles.filter {
                it.fileType.equals(FIleType.FOLDER.name, ignoreCase = true)
            }
            fragment.files = folders as ArrayList<LessonFile>
            val otherFolders = fragment.files.filter { folder ->
                folder.fileName != fragment.course
            }
            // If the tapped entry is not among the folders, indexOf gives -1 and the children are
            // inserted at the front. A folder at position 2 gets its children from position 3
            // onward.
            val insertionIndex = fragment.files.indexOf(file) + 1
            fragment.files.addAll(
                insertionIndex,
                fragment.allFiles.filter { folder ->
                    folder.parentfileName.equals(file.fileName, ignoreCase = true)
                }
            )
            fragment.fileAdapter.updateItems(fragment.files)
        }
    }
}
