package app.chat.query

import domain.QueryUseCase
import listener.ChatFailureListener as QcmFailureHandler
import listener.ChatResponseListener as QcmResponseHandler
import app.chatgpt.network.ChatGptFetcher
import com.melvoto.memo.common.network.exceptions.Failure

/**
 * Forwards the fetch result to the handlers; which one is called depends only on the requester's
 * success or failure callback.
 */
class ChatGPTQueryUseCase(val successHandler: QcmResponseHandler, val errorHandler: QcmFailureHandler, val requester: ChatGptFetcher) : QueryUseCase {
   override fun execute() {
       requester.fetchChatGpt({
           successHandler.onResponse(it)
       }
           , {
               errorHandler.onFailure(it ?: Failure.ServerError())
           }
       )
   }
}
