/*
 * Holds a required type string and an optional path that defaults to null.
 */
package com.melvoto.memo.talktochatgp.presentation.viewmodel.models

data class UploadFile(var type:String,var path:String? = null)
