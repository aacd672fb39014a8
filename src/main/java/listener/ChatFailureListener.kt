package listener

import com.melvoto.memo.common.network.exceptions.Failure

/**
 * Receives the failure of a language-model request.
 */
interface ChatFailureListener {
    /**
     * Receives a non-null Failure, unlike the nullable failure callback of ChatGptFetcher.
     */
    fun onFailure(failure: Failure)
}
