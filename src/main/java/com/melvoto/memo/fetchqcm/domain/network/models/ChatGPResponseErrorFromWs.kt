/*
 * Carries an error code and message returned by the web service, and can be passed between Android
 * components as a Parcelable.
 */
package com.melvoto.memo.fetchqcm.domain.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

import errors.ErrorWithCode

/**
 * SerializedName ties each field to its JSON key, and both default to empty strings.
 */
@Parcelize
data class ChatGPResponseErrorFromWs(
    @SerializedName("code") override val code :String = "",
    @SerializedName("message") val message : String = ""
) : Parcelable, ErrorWithCode {
}
