/*
 * Wraps a single mutable topic string that stays null unless one is given.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class TopicChoice(
    var topic: String? = null
)
