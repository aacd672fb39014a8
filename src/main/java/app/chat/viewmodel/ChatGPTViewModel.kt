/*
 * Acts as both result listeners and turns each outcome into a one-shot LiveData event. A success
 * is mapped from ChatGPResponseFromDb to ChatGPResponseFromView, while a failure is passed on as
 * it is. Both are wrapped in OnceValue and posted to gptResult.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.util.OnceValue

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.talktochatgp.domain.repository.models.ChatGPResponseFromDb
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPChoicesFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageFromView

import listener.ChatFailureListener
import listener.ChatResponseListener

import chatgpt.ChatGptState
import chatgpt.ChatGptError
import chatgpt.ChatGptSuccess

class ChatGPTViewModel : ViewModel(), ChatResponseListener, ChatFailureListener {

    /**
     * postValue lets the listeners run on any thread. If several values are posted before the main
     * thread runs, only the last one reaches observers.
     */
    val gptResult = MutableLiveData<OnceValue<ChatGptState>>()


    override fun onResponse(response: ChatGPResponseFromDb) {
        // created and each choice's index and finishReason are copied as they are. A null message
        // stays null; otherwise its content and role go into a MessageFromView.
        val reply = ChatGPResponseFromView(response.created, ArrayList(response.choices.map { ChatGPChoicesFromView(it.message?.let { MessageFromView(it.content, it.role) }, it.index, it.finishReason) }))
        gptResult.postValue(OnceValue(ChatGptSuccess(reply)))
    }
    override fun onFailure(failure: Failure) {
        gptResult.postValue(OnceValue(ChatGptError(failure)))
    }
}
