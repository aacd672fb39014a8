package app.memo.state

import com.melvoto.memo.common.network.exceptions.Failure
import com.melvoto.memo.fetchqcm.presentation.viewmodel.models.ChatGPResponseFromView

/**
 * Result of a QCM request, as posted on QcmFetchViewModel.responseLiveData.
 */
sealed class ChatGptResult

class ChatGptSuccess(val response: ChatGPResponseFromView) : ChatGptResult()

/**
 * Carries a non-null Failure; QcmFetchViewModel.onFailure posts it.
 */
class ChatGptFailure(val failure: Failure) : ChatGptResult()
