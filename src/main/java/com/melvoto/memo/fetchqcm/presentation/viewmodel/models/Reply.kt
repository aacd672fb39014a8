/*
 * Stores optional reply text plus a createdAt Long that has no default and must always be passed.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class Reply(
    var message: String? = null,
    var createdAt: Long,
)
