package cysarex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import classlevelsource.ClassLevelLocalSource
import network.retry.RetryApiHolder as ClassLevelRepository
import app.outcome.Outcome as State

class CysaRexFetcherViewModel(val repository: ClassLevelRepository, val state: ClassLevelLocalSource) : ViewModel() {

    /**
     * Every State posted here is wrapped in OnceValue; cysaRex writes to it.
     */
    val result = MutableLiveData<OnceValue<State>>()
}
