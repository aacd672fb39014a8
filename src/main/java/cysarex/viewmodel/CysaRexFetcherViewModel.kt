package cysarex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import classlevelsource.ClassLevelLocalSource
import network.retry.RetryApiHolder
import app.outcome.Outcome

class CysaRexFetcherViewModel(val repository: RetryApiHolder, val state: ClassLevelLocalSource) : ViewModel() {

    /**
     * Every Outcome posted here is wrapped in OnceValue; cysaRex writes to it.
     */
    val result = MutableLiveData<OnceValue<Outcome>>()
}
