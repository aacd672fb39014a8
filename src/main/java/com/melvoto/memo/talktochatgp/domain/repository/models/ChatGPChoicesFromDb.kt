/*
 * Mutable holder for an optional message, an index and a finish-reason string, each null by
 * default.
 */
package com.melvoto.memo.talktochatgp.domain.repository.models

data class ChatGPChoicesFromDb(var message: MessageFromDb? = null, var index: Int? = null, var finishReason: String? = null)
