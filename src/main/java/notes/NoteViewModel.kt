/*
 * Keeps the notes LiveData beside the file repository and context holder; this class sets no value
 * on notes itself.
 */
package notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import app.files.fetch.FetchContextHolder
import app.outcome.Outcome
import filedata.FileRepository

class NoteViewModel(val useCase: FileRepository, val localDataSource: FetchContextHolder) : ViewModel() {

    val notes = MutableLiveData<OnceValue<Outcome>>()
}
