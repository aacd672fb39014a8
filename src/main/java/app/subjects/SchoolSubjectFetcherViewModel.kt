package app.subjects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import kotlinx.coroutines.launch
import network.sync.SubjectRepository as ClassLevelLocalRepository
import app.outcome.ErrorOutcome as SubjectFailure
import app.outcome.SubjectsLoaded as SubjectList
import app.outcome.Outcome as SubjectResult

class SchoolSubjectFetcherViewModel(val repository: ClassLevelLocalRepository) : ViewModel() {

    val subjects = MutableLiveData<OnceValue<SubjectResult?>>()

    /**
     * Loads the subjects for the given class inside viewModelScope, so the work is cancelled when
     * this ViewModel is cleared.
     */
    fun getSubjects(selectedClass: String) {
        viewModelScope.launch {
            // Success publishes SubjectList and failure publishes SubjectFailure, both to
            // subjects. Observers therefore get exactly one outcome per load.
            repository.api.load(
                query = selectedClass,
                onSuccess = { data ->
                    subjects.postValue(OnceValue(SubjectList(data)))
                },
                onFailure = {
                    subjects.postValue(OnceValue(SubjectFailure(it)))
                },
            )
        }
    }
}
