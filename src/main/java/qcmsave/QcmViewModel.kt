package qcmsave

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import app.files.fetch.FetchContextHolder
import app.memo.state.NotesState
import filedata.FileRepository

/**
 * State of the QCM notes kept for the lesson; observed by the QCM screen.
 */
class QcmViewModel(val repository: FileRepository, val database: FetchContextHolder) : ViewModel() {
    /**
     * Nothing in this class posts; NotesLoaded or NotesEmpty come from outside.
     */
    val responseLiveData = MutableLiveData<OnceValue<NotesState>>()
}
