/*
 * Holds a required type string and an optional path that is null unless one is given.
 */
package com.melvoto.memo.fetchqcm.presentation.viewmodel.models

data class UploadFile(
    var type: String,
    var path: String? = null
)
