package app.chatgpt.network

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.fetchqcm.domain.repository.models.ChatGPResponseFromDb

/**
 * Sends the prepared lesson excerpt for a QCM; exactly one of the callbacks gets the outcome.
 */
interface QcmFetcher {
    /**
     * Failure may receive null; QcmFetchModule then substitutes a Failure.ServerError.
     */
    fun fetchQcm(
        success: (response: ChatGPResponseFromDb) -> Unit,
        failure: (exception: Failure?) -> Unit
    )
}
