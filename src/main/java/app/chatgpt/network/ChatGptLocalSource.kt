package app.chatgpt.network

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPRequestBody
import com.melvoto.memo.fetchqcm.domain.network.models.ChatGPResponseErrorFromWs
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPChoicesFromDb
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPResponseFromDb
import com.melvoto.memo.fetchqcm.domain.repository.models.MessageFromDb

/**
 * Sends lesson excerpts for a QCM; the body set last is the one the next fetch sends.
 */
class ChatGptLocalSource(private val api: QcmApi) : NetworkCallAbstract() {

    /**
     * Null until setRequestBody is called.
     */
    private var requestBody: ChatGPRequestBody? = null

    fun setRequestBody(body: ChatGPRequestBody) {
        requestBody = body
    }

    /**
     * With no body set, this returns at once and neither callback runs.
     */
    fun fetchQcm(
        success: (response: ChatGPResponseFromDb) -> Unit,
        failure: (exception: Failure?) -> Unit
    ) {
        // The body is read now, so a later setRequestBody does not change a request under way.
        val body = requestBody ?: return
        initExceptionHandler(failure, ChatGPResponseErrorFromWs::class.java, ChatGPResponseErrorFromWs())
        // Choices keep their order; a choice without a message maps to a null message rather than
        // being dropped.
        initCoroutineJob({ api.ask(body) }) { response ->
            success(ChatGPResponseFromDb(response.created, ArrayList(response.choices.map { choice ->
                ChatGPChoicesFromDb(choice.message?.let { MessageFromDb(it.content, it.role) }, choice.index, choice.finishReason)
            })))
        }
    }
}
