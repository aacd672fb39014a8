/*
 * Holds an error code and message as an ErrorWithCode that can also pass through an Android
 * Parcel, with Gson mapping the JSON keys code and message. writeToParcel writes the code before
 * the message, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.melvoto.memo.talktochatgp.domain.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import errors.ErrorWithCode

public data class ChatGPResponseErrorFromWs(
    @SerializedName("code")
    override val code: String = "",
    @SerializedName("message")
    val message: String = ""
):ErrorWithCode,
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    /**
     * Returns zero because the parcel holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatGPResponseErrorFromWs> {
        override fun createFromParcel(parcel: Parcel): ChatGPResponseErrorFromWs {
            // a missing string fails the non-null requirement of the constructor
            return ChatGPResponseErrorFromWs(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatGPResponseErrorFromWs?> {
            return arrayOfNulls(size)
        }
    }

}
