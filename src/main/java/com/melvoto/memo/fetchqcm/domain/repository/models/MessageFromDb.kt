/*
 * Holds a message's content and role strings, both nullable and mutable, defaulting to null.
 */
package com.melvoto.memo.fetchqcm.domain.repository.models

data class MessageFromDb(
    var content: String? = null,
    var role: String? = null
)
