/*
 * Pairs an optional MessageFromView with a nullable index and finish reason, all null by default.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class ChatGPChoicesFromView(
    var message: MessageFromView? = null,
    var index: Int? = null,
    var finishReason: String? = null
)
