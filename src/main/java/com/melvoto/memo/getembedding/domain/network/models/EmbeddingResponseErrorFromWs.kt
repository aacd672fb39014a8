/*
 * Holds an error response's code and message, filled by Gson from the "code" and "message" JSON
 * keys, and carries it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must stay in step, with code first and message second.
 */
package com.melvoto.memo.getembedding.domain.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import errors.ErrorWithCode

/**
 * This model will convert to data class if response is error(code)
 */
data class EmbeddingResponseErrorFromWs(
    @SerializedName("code")
    override val code: String = "",

    @SerializedName("message")
    val message: String = ""
): Parcelable, ErrorWithCode
{
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel.
        out.writeString(code)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<EmbeddingResponseErrorFromWs> {
        override fun createFromParcel(parcel: Parcel): EmbeddingResponseErrorFromWs {
            // The non-null assertions expect both strings, as written by writeToParcel; a parcel
            // holding a null string here would throw.
            return EmbeddingResponseErrorFromWs(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EmbeddingResponseErrorFromWs?> = arrayOfNulls(size)
    }
}
