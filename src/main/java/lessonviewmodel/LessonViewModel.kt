package lessonviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import app.outcome.ClassLevelsOutcome
import app.outcome.ErrorOutcome
import app.outcome.Outcome
import network.retry.RetryApiHolder

class LessonViewModel(val repository: RetryApiHolder) : ViewModel() {

    /**
     * Receives the stored class levels, or the error of reading them.
     */
    val lessonsLiveData = MutableLiveData<OnceValue<Outcome>>()

    suspend fun loadLessons() {
        repository.api.loadAll(
            onSuccess = { lessonsLiveData.postValue(OnceValue(ClassLevelsOutcome(it))) },
            onFailure = { lessonsLiveData.postValue(OnceValue(ErrorOutcome(it))) }
        )
    }
}
