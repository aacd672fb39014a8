/*
 * Runs a suspending network request on the IO dispatcher and delivers its result on the main
 * thread, or turns any exception it throws into a Failure that is also delivered on the main
 * thread. Callers must call initExceptionHandler before initCoroutineJob, because the launch reads
 * the lateinit exceptionHandler. The launched Job is kept in job so that it can be cancelled
 * later.
 */
package app.chatgpt.network

import android.annotation.SuppressLint
import android.util.Log
import com.google.gson.Gson
import com.melvoto.memo.common.network.exceptions.Failure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException
import errors.ErrorWithCode

abstract class NetworkCallAbstract {

    lateinit var job: Job
    lateinit var exceptionHandler: CoroutineExceptionHandler


    /**
     * Replaces any earlier handler; each launch uses the handler that is set when it starts.
     */
    fun initExceptionHandler(error: (Failure) -> Unit, errorType: Type, errorResponse: ErrorWithCode) {
        exceptionHandler = NetworkExceptionHandler(networkCall = this, type = errorType, onFailure = error)
    }

    /**
     * If job() throws, success is skipped and exceptionHandler receives the exception; success
     * runs on Dispatchers.Main.
     */
    fun <T> initCoroutineJob(job: suspend () -> T, success: (T) -> Unit) {
        this.job = CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val result = job()
            withContext(Dispatchers.Main) {
                success(result)
            }
        }
    }

    class NetworkExceptionHandler(
        private val networkCall: NetworkCallAbstract,
        private val onFailure: (Failure) -> Unit,
        private val type: Type,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),

        CoroutineExceptionHandler {
        @SuppressLint("WrongConstant")
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Example: an HttpException with code 500 falls to the else branch and gives
            // HttpError(500, message); a timeout or a lost connection is an IOException and gives
            // NetworkConnection; anything else gives ServerError.
            val failure = when (throwable) {
                is IOException -> Failure.NetworkConnection()
                is HttpException -> {
                    when (throwable.code()) {
                        404 -> Failure.NotFound
                        400 -> Failure.BadRequest(throwable.code(), throwable.message())
                        else -> {
                            // The parsed error body is not used further
                            var parsedError: ErrorWithCode? = null
                            // The error body is parsed with the given type; if the body is
                            // malformed, the error is only logged and the result is still
                            // HttpError.
                            if (throwable.response()?.errorBody()?.charStream() != null) {
                                try {
                                    val gson = Gson()

                                    parsedError =
                                        gson.fromJson<ErrorWithCode>(throwable.response()?.errorBody()?.charStream(), type)
                                } catch (exception: Exception) {
                                    Log.d("NetworkCallAbstract", "error : ${exception}")
                                }
                            }
                            Failure.HttpError(throwable.code(), throwable.message())
                        }
                    }
                }
                else -> Failure.ServerError()
            }
            // The handler may run on an IO thread, so onFailure is posted to the main thread, as
            // success is.
            CoroutineScope(Dispatchers.Main).launch {
                onFailure(failure)
            }
        }
    }
}
