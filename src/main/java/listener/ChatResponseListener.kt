/*
 * Callback interface for a language-model reply in its database model form.
 */
package listener

import com.melvoto.memo.talktochatgp.domain.repository.models.ChatGPResponseFromDb

/**
 * Receives a language-model reply.
 */
interface ChatResponseListener {
    fun onResponse(response: ChatGPResponseFromDb)
}
