/*
 * Holds optional message text plus a required Long createdAt value, which has no default.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class Reply(var message: String? = null, var createdAt: Long)
