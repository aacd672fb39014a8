/*
 * Wraps a single nullable topic string, which stays null unless one is passed.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class TopicChoice(var topic: String? = null)
