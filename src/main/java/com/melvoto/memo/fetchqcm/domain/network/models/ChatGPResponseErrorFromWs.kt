package com.melvoto.memo.fetchqcm.domain.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import json.JsonName

import errors.ErrorModel

/**
 * Both fields default to empty strings so an error body lacking code or message still parses.
 */
@Parcelize
data class ChatGPResponseErrorFromWs(
    @JsonName("code") override val code :String = "",
    @JsonName("message") val message : String = ""
) : Parcelable, ErrorModel {
}
