/*
 * Pairs an optional MessageFromDb with a nullable index and finish reason, all null by default.
 */
package com.melvoto.memo.fetchqcm.domain.repository.models

data class ChatGPChoicesFromDb(
    var message: MessageFromDb? = null,
    var index: Int? = null,
    var finishReason: String? = null
)
