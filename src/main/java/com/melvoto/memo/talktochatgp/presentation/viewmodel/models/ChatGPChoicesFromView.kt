/*
 * Mutable holder that pairs an optional view-layer message with a nullable index and a
 * finish-reason string.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class ChatGPChoicesFromView(var message: MessageFromView? = null, var index: Int? = null, var finishReason: String? = null)
