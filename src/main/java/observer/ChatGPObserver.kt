package observer

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.util.OnceValue
import app.common.util.showToasterBanner
import chatgpt.ChatGptError
import chatgpt.ChatGptState
import chatgpt.ChatGptSuccess
import com.melvoto.memo.ChatGPFragment
import com.melvoto.memo.common.MessageType
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.Reply
import com.melvoto.myquizmate.R

/**
 * Adds each language-model reply to the chat as a Reply row and ends the waiting indicator; a
 * failure, or a reply without choices, shows the error banner instead.
 */
class ChatGPObserver(private val fragment: ChatGPFragment) : Observer<OnceValue<ChatGptState>> {
    override fun onChanged(value: OnceValue<ChatGptState>) {
        // When take() gives null, nothing runs, not even showListenButton.
        val state = value.take() ?: return
        // Only the first choice is shown; any later choices are dropped.
        val content = (state as? ChatGptSuccess)?.data?.choices?.firstOrNull()?.message?.content
        if (state is ChatGptSuccess && content != null) {
            fragment.messages.add(Reply(content, System.currentTimeMillis()))
            // The reply was just appended, so it sits at the last index: a size of 3 means
            // position 2.
            fragment.chatAdapter.notifyItemInserted(fragment.messages.size - 1)
            fragment.requireView().findViewById<RecyclerView>(R.id.recycler_gchat).scrollToPosition(fragment.messages.size - 1)
        } else if (state is ChatGptSuccess || state is ChatGptError) {
            fragment.requireActivity().showToasterBanner(fragment.getString(R.string.generic_error), MessageType.ERROR)
        }
        fragment.showListenButton()
    }
}
