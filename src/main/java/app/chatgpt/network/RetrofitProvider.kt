/*
 * Builds Retrofit instances that share one lenient Gson converter and one OkHttp builder. That
 * builder's interceptor adds identifying headers to every request and sets long timeouts. Each
 * buildRetrofit call builds a new client from the shared builder. The interceptor reads
 * preferences and device settings each time a request is sent, so clients built earlier still pick
 * up a newly stored key.
 */
package app.chatgpt.network

import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melvoto.memo.ApplicationActivity
import com.melvoto.memo.common.SharedPreferencesHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

object RetrofitProvider {

    /**
     * Base URL of the language-model web API, read wherever Retrofit is built for it: this
     * machine, where the stand-in server (stubs/languagemodel) listens on the same port.
     */
    var baseUrl = "http://127.0.0.1:8642/"

    private val gson: Gson =
        GsonBuilder().setLenient().create()

    private val okHttpBuilder = OkHttpClient.Builder().apply {
        addInterceptor {
            chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            // The key header is sent only when a non-null, non-empty key is stored.
            if (!SharedPreferencesHelper.getChatGptKey().isNullOrEmpty() ) {
                requestBuilder.addHeader("CHAT_GPT_KEY", SharedPreferencesHelper.getChatGptKey()!!)
            }
            val id = Settings.Secure.getString(
                ApplicationActivity.appContext.contentResolver,
                Settings.Secure.ANDROID_ID)
            requestBuilder.addHeader("ANDROID_ID", id)
            requestBuilder.addHeader("USER_FIRST_INSTALL", SharedPreferencesHelper.firstInstallDate.toString())
            val locale = Locale.getDefault()
            requestBuilder.addHeader("USER_DEVICE_LOCALE",locale.language)
            val request = requestBuilder.build()
            chain.proceed(request)
        }
        // Connect and read each wait up to 180 seconds; the write timeout keeps OkHttp's default.
        val dataTimeOut: Long = 180
        connectTimeout(dataTimeOut, TimeUnit.SECONDS)
        readTimeout(dataTimeOut, TimeUnit.SECONDS)
    }

    fun buildRetrofit(endpoint: String): Retrofit {
        val client: OkHttpClient = okHttpBuilder.build()
        return Retrofit.Builder().baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson ))
            .client(client).build()
    }

}
