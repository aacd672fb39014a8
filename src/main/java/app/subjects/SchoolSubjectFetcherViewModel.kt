/*
 * Loads school subjects for a selected class and posts each result to subjects as a single-use
 * outcome. getSubjects launches in viewModelScope, which is cancelled when the view model is
 * cleared. The repository callbacks post either SubjectsLoaded or ErrorOutcome.
 */
package app.subjects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import kotlinx.coroutines.launch
import network.sync.SubjectRepository
import app.outcome.ErrorOutcome
import app.outcome.SubjectsLoaded
import app.outcome.Outcome

class SchoolSubjectFetcherViewModel(val repository: SubjectRepository) : ViewModel() {

    /**
     * Values arrive through postValue, so outcomes posted in quick succession may be merged before
     * observers see them.
     */
    val subjects = MutableLiveData<OnceValue<Outcome?>>()

    /**
     * selectedClass is passed unchanged as the repository query.
     */
    fun getSubjects(selectedClass: String) {
        viewModelScope.launch {
            // Success publishes SubjectsLoaded and failure publishes ErrorOutcome, both to
            // subjects. Observers therefore get exactly one outcome per load.
            repository.api.load(
                query = selectedClass,
                onSuccess = { data ->
                    subjects.postValue(OnceValue(SubjectsLoaded(data)))
                },
                onFailure = {
                    subjects.postValue(OnceValue(ErrorOutcome(it)))
                },
            )
        }
    }
}
