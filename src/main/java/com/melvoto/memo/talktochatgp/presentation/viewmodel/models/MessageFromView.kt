/*
 * Holds optional content and role strings for the view layer, both null by default.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class MessageFromView(var content: String? = null, var role: String? = null)
