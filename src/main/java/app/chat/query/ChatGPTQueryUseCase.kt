/*
 * Starts one fetchChatGpt request and routes its outcome to the success listener or the failure
 * listener.
 */
package app.chat.query

import domain.QueryUseCase
import listener.ChatFailureListener
import listener.ChatResponseListener
import app.chatgpt.network.ChatGptFetcher
import com.melvoto.memo.common.network.exceptions.Failure

class ChatGPTQueryUseCase(val successHandler: ChatResponseListener, val errorHandler: ChatFailureListener, val requester: ChatGptFetcher) : QueryUseCase {
   override fun execute() {
       requester.fetchChatGpt({
           successHandler.onResponse(it)
       }
           , {
               // A null failure is replaced by a generic ServerError, so onFailure here never
               // receives null.
               errorHandler.onFailure(it ?: Failure.ServerError())
           }
       )
   }
}
