/*
 * Holds content and role strings for display, both nullable and defaulting to null.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class MessageFromView(
    var content: String? = null,
    var role: String? = null
)
