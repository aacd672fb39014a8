package cysarex.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.util.OnceValue
import com.melvoto.memo.db.ClassLevel
import kotlinx.coroutines.launch
import repository.FailureCallback
import repository.SuccessCallback
import state.ErrorState
import state.LoadingState

fun CysaRexFetcherViewModel.cysaRex(
    classLevel: ClassLevel
) {
    viewModelScope.launch {
        // The class level is stored locally before the API call starts, so it stays set even when
        // the call fails.
        state.classLevel = classLevel
        repository.api.cysaRex(SuccessCallback {
            result.j( OnceValue(LoadingState()))
        },
            FailureCallback {
                result.j(OnceValue(ErrorState(it)))
            })
    }
}
