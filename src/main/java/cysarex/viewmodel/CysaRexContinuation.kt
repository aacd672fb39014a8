/*
 * Extends CysaRexFetcherViewModel with a call that stores the given class level in state, then
 * runs repository.api.cysaRex in viewModelScope. On success it posts LoadingState to result, and
 * on failure it posts ErrorOutcome with the failure, each wrapped in OnceValue.
 */
package cysarex.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import com.melvoto.memo.db.ClassLevel
import kotlinx.coroutines.launch
import network.retry.RetryOnFailure
import network.retry.RetryOnSuccess
import app.outcome.ErrorOutcome
import app.outcome.LoadingState

fun CysaRexFetcherViewModel.cysaRex(
    classLevel: ClassLevel
) {
    viewModelScope.launch {
        state.classLevel = classLevel
        repository.api.cysaRex(RetryOnSuccess {
            result.postValue( OnceValue(LoadingState()))
        },
            RetryOnFailure {
                result.postValue(OnceValue(ErrorOutcome(it)))
            })
    }
}
