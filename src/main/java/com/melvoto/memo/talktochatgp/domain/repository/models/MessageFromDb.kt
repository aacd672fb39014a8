/*
 * Holds optional content and role strings, both null until assigned.
 */
package com.melvoto.memo.talktochatgp.domain.repository.models

data class MessageFromDb(var content: String? = null, var role: String? = null)
