/*
 * Holds optional message text with a required Long createdAt value that must be given on
 * construction.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class MessageData(var message: String? = null, var createdAt: Long)
