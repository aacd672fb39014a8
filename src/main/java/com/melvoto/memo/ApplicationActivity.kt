/*
 * On process start, it stores itself in a static appContext, initialises SharedPreferencesHelper
 * with itself, and configures the Parse client.
 */
package com.melvoto.memo

import android.app.Application

import com.melvoto.memo.common.SharedPreferencesHelper
import com.parse.Parse

class ApplicationActivity : Application () {
    companion object {
        /**
         * Set only in onCreate. Reading it before Application.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: ApplicationActivity
            private set
    }
    override fun onCreate() {
        super.onCreate()
        appContext = this
        SharedPreferencesHelper.initPreferences(appContext)

        // Add your initialization code here
        Parse.initialize(Parse.Configuration.Builder(this)
            .applicationId("YOUR_PARSE_APPLICATION_ID")
            .clientKey("YOUR_PARSE_CLIENT_KEY")
            .server("https://parseapi.back4app.com/")
            .build()
        )
    }

}
