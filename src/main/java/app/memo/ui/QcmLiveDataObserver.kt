/*
 * Routes LiveData emissions to the quiz fragment, using one observer instance per stream, chosen
 * by kind. Each value arrives wrapped in OnceValue and is unwrapped before dispatch. Successful
 * chat replies go to handleChatResponse. Chat failures, an empty action state and empty notes all
 * end in showGenericError, and loaded notes replace the fragment's notes list.
 */
package app.memo.ui

import androidx.lifecycle.Observer
import app.common.util.OnceValue
import action.ActionEmpty
import action.ActionState
import app.memo.state.ChatGptFailure
import app.memo.state.ChatGptResult
import app.memo.state.ChatGptSuccess
import chatgpt.ChatGptError
import app.memo.state.NotesEmpty
import app.memo.state.NotesLoaded
import app.memo.state.NotesState
import chatgpt.ChatGptState
import chatgpt.ChatGptSuccess as ResultSuccess
import com.melvoto.memo.QCMFragment
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPChoicesFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.ChatGPResponseFromView
import com.melvoto.memo.talktochatgp.presentation.viewmodel.models.MessageFromView

internal class QcmLiveDataObserver(
    private val fragment: QCMFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // kind selects the type the value is read as: 0 for ChatGptResult, 1 for ChatGptState, 2
        // for ActionState, and any other value, including a negative one, for NotesState. The
        // value must be an OnceValue, or the cast throws.
        when (kind) {
            0 -> {
                val chatGptResult = (value as OnceValue<ChatGptResult>).value
                if (chatGptResult is ChatGptSuccess) {
                    // This result type is converted field by field into the view types, choice by
                    // choice, keeping a missing message as null. Both chat streams then reach the
                    // same handler.
                    fragment.handleChatResponse(
                        ChatGPResponseFromView(
                            created = chatGptResult.response.created,
                            choices = ArrayList(chatGptResult.response.choices.map { choice ->
                                ChatGPChoicesFromView(
                                    message = choice.message?.let { msg ->
                                        MessageFromView(
                                            content = msg.content,
                                            role = msg.role
                                        )
                                    },
                                    index = choice.index,
                                    finishReason = choice.finishReason
                                )
                            })
                        )
                    )
                } else if (chatGptResult is ChatGptFailure) {
                    fragment.showGenericError()
                }
            }
            1 -> {
                val chatGptState = (value as OnceValue<ChatGptState>).value
                if (chatGptState is ResultSuccess) {
                    // This stream already carries the response in the form the handler takes, so
                    // it is passed on unchanged.
                    fragment.handleChatResponse(chatGptState.response)
                } else if (chatGptState is ChatGptError) {
                    fragment.showGenericError()
                }
            }
            2 -> {
                val actionState = (value as OnceValue<ActionState>).value
                // Only an empty action state reacts; every other action state is ignored.
                if (actionState is ActionEmpty) {
                    fragment.showGenericError()
                }
            }
            else -> {
                val notesState = (value as OnceValue<NotesState>).value
                if (notesState is NotesLoaded) {
                    // The loaded notes replace the fragment's list.
                    fragment.notes.clear()
                    fragment.notes.addAll(notesState.notes)
                } else if (notesState is NotesEmpty) {
                    fragment.showGenericError()
                }
            }
        }
    }
}
