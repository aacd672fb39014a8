package com.melvoto.memo.fetchqcm.domain.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonName

import errors.ErrorWithCode as ErrorModel

/**
 * Both fields default to empty strings so an error body lacking code or message still parses.
 */
@Parcelize
data class ChatGPResponseErrorFromWs(
    @JsonName("code") override val code :String = "",
    @JsonName("message") val message : String = ""
) : Parcelable, ErrorModel {
}
