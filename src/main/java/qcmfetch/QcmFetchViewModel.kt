/*
 * Maps a QCM reply from its database form to its view form and wraps each result in OnceValue, so
 * an observer that takes it handles it once; QcmFetchModule's use case calls onResponse or
 * onFailure.
 */
package qcmfetch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue
import app.memo.state.ChatGptFailure
import app.memo.state.ChatGptResult
import app.memo.state.ChatGptSuccess
import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPResponseFromDb
import com.melvoto.memo.fetchqcm.presentation.viewmodel.models.ChatGPChoicesFromView
import com.melvoto.memo.fetchqcm.presentation.viewmodel.models.ChatGPResponseFromView
import com.melvoto.memo.fetchqcm.presentation.viewmodel.models.MessageFromView

/**
 * Posts the outcome of a QCM request: the questions mapped to view models, or the failure.
 */
class QcmFetchViewModel : ViewModel() {

    val responseLiveData = MutableLiveData<OnceValue<ChatGptResult>>()

    fun onResponse(response: ChatGPResponseFromDb) {
        // Each choice keeps its index and finish reason; a choice whose message is null keeps null
        // instead of an empty message.
        val qcm = ChatGPResponseFromView(response.created, ArrayList(response.choices.map {
            ChatGPChoicesFromView(it.message?.let { MessageFromView(it.content, it.role) }, it.index, it.finishReason)
        }))
        // postValue lets the network callback thread post; observers then receive the value on the
        // main thread.
        responseLiveData.postValue(OnceValue(ChatGptSuccess(qcm)))
    }

    fun onFailure(failure: Failure) {
        // The failure is posted as given; QcmFetchModule replaces a null failure with ServerError
        // before calling this.
        responseLiveData.postValue(OnceValue(ChatGptFailure(failure)))
    }
}
