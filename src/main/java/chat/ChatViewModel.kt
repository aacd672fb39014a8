/*
 * Holds one LiveData of single-use action outcomes for the chat screen.
 */
package chat

import action.ActionState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue

class ChatViewModel : ViewModel() {

    val response = MutableLiveData<OnceValue<ActionState>>()
}
