/*
 * Stores a subject by setting it on the shared SubjectLocalSource and asking the repository's api
 * to insert it, then posts LoadingState or the error on subjectList as a single-use Outcome.
 */
package schoolsubject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import app.outcome.ErrorOutcome
import app.outcome.LoadingState
import app.outcome.Outcome
import com.melvoto.memo.db.SchoolSubject
import kotlinx.coroutines.launch
import network.sync.SubjectRepository
import subjectsource.SubjectLocalSource

class SubjectViewModel(val repository: SubjectRepository, val localSource: SubjectLocalSource) : ViewModel() {

    /**
     * Receives LoadingState once a subject is stored, or the error of storing it.
     */
    val subjectList = MutableLiveData<OnceValue<Outcome>>()

    fun addSubject(subject: SchoolSubject) {
        viewModelScope.launch {
            // The subject has to be set before insert runs, because insert reads it from the
            // source instead of taking it as an argument.
            localSource.subject = subject
            repository.api.insert(
                onSuccess = { subjectList.postValue(OnceValue(LoadingState())) },
                onFailure = { subjectList.postValue(OnceValue(ErrorOutcome(it))) }
            )
        }
    }
}
