package app.chat.query

import domain.QueryUseCase
import handler.QcmFailureHandler
import handler.QcmResponseHandler
import network.ChatGptFetcher

/**
 * Forwards the fetch result to the handlers; which one is called depends only on the requester's
 * success or failure callback.
 */
class ChatGPTQueryUseCase(val successHandler: QcmResponseHandler, val errorHandler: QcmFailureHandler, val requester: ChatGptFetcher) : QueryUseCase {
   override fun execute() {
       requester.fetch({
           successHandler.onResponse(it)
       }
           , {
               errorHandler.onFailure(it)
           }
       )
   }
}
