/*
 * Reads the stored class levels through the holder's api and posts them, or the error, on
 * classLevelsLiveData as a single-use Outcome.
 */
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
    val classLevelsLiveData = MutableLiveData<OnceValue<Outcome>>()

    /**
     * Suspends the caller until loadAll has called back; the caller chooses the coroutine scope,
     * since this view model launches nothing itself.
     */
    suspend fun loadClassLevels() {
        repository.api.loadAll(
            onSuccess = { classLevelsLiveData.postValue(OnceValue(ClassLevelsOutcome(it))) },
            onFailure = { classLevelsLiveData.postValue(OnceValue(ErrorOutcome(it))) }
        )
    }
}
