package app.chatgpt.network

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.talktochatgp.domain.repository.models.ChatGPResponseFromDb

/**
 * Sends the prepared chat prompt; exactly one of the callbacks gets the outcome.
 */
interface ChatGptFetcher {
    /**
     * The failure argument is nullable; a caller that needs a Failure must supply its own default.
     */
    fun fetchChatGpt(
        success: (response: ChatGPResponseFromDb) -> Unit,
        failure: (exception: Failure?) -> Unit
    )
}
