/*
 * Stores a lesson file through the repository's LessonRepository in the view model's own scope,
 * then reports the result on fileList as a single-use Outcome.
 */
package files

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import app.files.fetch.FetchContextHolder
import app.outcome.ErrorOutcome
import app.outcome.LoadingState
import app.outcome.Outcome
import com.melvoto.memo.db.LessonFile
import filedata.FileRepository
import kotlinx.coroutines.launch

class FileViewModel(val useCase: FileRepository, val localDataSource: FetchContextHolder) : ViewModel() {

    /**
     * Receives LoadingState once a lesson is stored, or the error of storing it.
     */
    val fileList = MutableLiveData<OnceValue<Outcome>>()

    /**
     * Returns at once; the insert runs later in viewModelScope, so its result is tied to this view
     * model's lifetime.
     */
    fun saveFile(file: LessonFile) {
        viewModelScope.launch {
            // postValue is used because save may call back off the main thread; a failure posts
            // ErrorOutcome and skips LoadingState.
            useCase.api.save(
                file,
                onSuccess = { fileList.postValue(OnceValue(LoadingState())) },
                onFailure = { fileList.postValue(OnceValue(ErrorOutcome(it))) }
            )
        }
    }
}
