package chatgpt

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView

/**
 * Result of a prompt sent to the language model, as posted on ChatGPTViewModel.gptResult.
 */
abstract class ChatGptState

/**
 * The reply, already mapped to view models; Java reads the field, Kotlin reads response.
 */
class ChatGptSuccess(@JvmField val data: ChatGPResponseFromView) : ChatGptState() {
    /**
     * Alias for data; Java callers use the field, Kotlin callers this getter, and both return the
     * same object.
     */
    val response get() = data
}

/**
 * Posted in place of a reply; ChatGPObserver shows the error banner for it.
 */
class ChatGptError(val failure: Failure) : ChatGptState()
