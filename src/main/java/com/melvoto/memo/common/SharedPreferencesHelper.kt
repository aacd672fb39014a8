package com.melvoto.memo.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Locale

object SharedPreferencesHelper {
    // Instance of Shared Preferences
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Init SharedPreferences settings
     */
    fun initPreferences(context: Context) = apply {
        // Must run before any accessor below; otherwise the lateinit field throws
        // UninitializedPropertyAccessException.
        sharedPreferences = context.getSharedPreferences(
            "SHAREDPREFERENCES_TEXTSUMMARY_GPT",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Check if the app is the first launch
     */
    var isFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean("is.current.textsummary.user.first.launc", true)
        set(value) = sharedPreferences.edit {
            // The key must stay spelled exactly as written, or values already stored become
            // unreachable.
            putBoolean("is.current.textsummary.user.first.launc", value)
        }

    /**
     * Set the application first install date
     */
    var firstInstallDate: Long
        get() = sharedPreferences.getLong("current.user.first.install.date",  0)
        set(value) = sharedPreferences.edit {
            putLong("current.user.first.install.date", value)
        }

    /**
     * Get the user key gpt
     */
    fun getChatGptKey(): String? = sharedPreferences.getString("current.user.gpt.key",  "")

    /**
     * Set the user key gpt
     */
    fun setChatGptKey(value: String) = sharedPreferences.edit {
        putString("current.user.gpt.key", value)
    }

    /**
     * Set the user prefered locale
     */
    var preferedLocale: Locale
        get() = sharedPreferences.getString("current.user.prefered.locale", "${Locale.getDefault().language}-${Locale.getDefault().country}").let {
            // Stored as "language-country", e.g. French in France is "fr-FR"; a stored value
            // without "-" would make index 1 throw.
            val splitString = it!!.split("-")
            Locale(splitString[0], splitString[1])
        }
        set(value) = sharedPreferences.edit {
            // An empty country is stored as "fr-", which still splits into two parts.
            putString("current.user.prefered.locale", "${value.language}-${value.country}")
        }

    /**
     * Set if the user have premium rights
     */
    var isPremium: Boolean
        get() = sharedPreferences.getBoolean("is.current.textsummary.user.premium.user", false)
        set(value) = sharedPreferences.edit {
            putBoolean("is.current.textsummary.user.premium.user", value)
        }

    /**
     * Get the type of premium if the user have premium rights
     */
    fun getPremiumType(): String? = sharedPreferences.getString("current.user.premium.type", null)

    /**
     * Set the type of premium if the user have premium rights
     */
    fun setPremiumType(value: PremiumType) = sharedPreferences.edit {
        // Stores the enum name, e.g. "COMFORT", not its value "premium_comfort".
        putString("current.user.premium.type", value.name)
    }

    /**
     * get the user qcm durarion
     * @return qcmDuration
     */
    @get:JvmName("getQCMDuration")
    @set:JvmName("setQCMDuration")
    var qcmDuration: Int
        get() = sharedPreferences.getInt("current.user.qcm.duration", 30)
        set(value) = sharedPreferences.edit {
            putInt("current.user.qcm.duration", value)
        }

}
