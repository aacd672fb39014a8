package cysarex.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import com.melvoto.memo.db.ClassLevel
import kotlinx.coroutines.launch
import network.retry.RetryOnFailure as FailureCallback
import network.retry.RetryOnSuccess as SuccessCallback
import app.outcome.ErrorOutcome as ErrorState
import app.outcome.LoadingState

fun CysaRexFetcherViewModel.cysaRex(
    classLevel: ClassLevel
) {
    viewModelScope.launch {
        // The class level is stored locally before the API call starts, so it stays set even when
        // the call fails.
        state.classLevel = classLevel
        repository.api.cysaRex(SuccessCallback {
            result.postValue( OnceValue(LoadingState()))
        },
            FailureCallback {
                result.postValue(OnceValue(ErrorState(it)))
            })
    }
}
