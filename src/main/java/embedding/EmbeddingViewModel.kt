package embedding

import action.ActionState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.OnceValue

/**
 * Outcome of an embedding action on the lesson; observed by the QCM screen.
 */
class EmbeddingViewModel : ViewModel() {
    /**
     * Nothing in this class posts; the embedding outcome is set from outside.
     */
    val responseLiveData = MutableLiveData<OnceValue<ActionState>>()
}
