/*
 * Stores optional message text plus a createdAt Long that has no default, so every construction
 * must supply it.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class Message(
    var message: String? = null,
    var createdAt: Long,
)
