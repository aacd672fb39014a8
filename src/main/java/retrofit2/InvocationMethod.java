/*
 * Turns a call on a service interface method into an OkHttpCall and then adapts it to the method's
 * return type. invoke builds a fresh call from the request factory, call factory and body
 * converter on every invocation and hands it to adapt together with the raw arguments. CallAdapted
 * returns whatever its call adapter produces. SuspendForBody and SuspendForResponse serve Kotlin
 * suspend functions: they take the continuation from the last argument, enqueue the call and
 * resume the coroutine from the callback. Those two differ only in the callback and cancellation
 * classes they use.
 */
package retrofit2;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import retrofit2.Call;
import retrofit2.CallAdapter;
import calls.CancelCall;
import calls.CancelCallResponse;
import retrofit2.Converter;
import calls.ContinuationCallback;
import calls.ContinuationCallbackResponse;

/** Adapts an invocation of an interface method into a call. */
public abstract class InvocationMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory requestFactory;
    public final okhttp3.Call.Factory callFactory;
    public final Converter<ResponseBody, ResponseT> converter;

    public InvocationMethod(RequestFactory requestFactory,
                            okhttp3.Call.Factory callFactory,
                            Converter<ResponseBody, ResponseT> converter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.converter = converter;
    }

    @Override public final ReturnT invoke(Object[] args) {
        // A new call is made each time because a Retrofit Call can be executed only once.
        Call<ResponseT> call = new OkHttpCall<>(requestFactory, args, callFactory, converter);
        return adapt(call, args);
    }

    /**
     * Subclasses receive the raw arguments so the suspend variants can reach the continuation.
     */
    public abstract ReturnT adapt(Call<ResponseT> call, Object[] args);

    public static final class SuspendForBody<ResponseT> extends InvocationMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

        public SuspendForBody(RequestFactory requestFactory,
                              okhttp3.Call.Factory callFactory,
                              Converter<ResponseBody, ResponseT> converter,
                              CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, converter);
            this.callAdapter = callAdapter;
        }

        @Override public Object adapt(Call<ResponseT> call, Object[] args) {
            // The adapter wraps the call first, so the enqueue and the cancellation below both act
            // on the adapted call.
            call = callAdapter.adapt(call);

            // The continuation is passed as the last argument.
            Continuation continuation = (Continuation) args[args.length - 1];

            try {
                // Wraps the intercepted continuation so the coroutine resumes through its
                // dispatcher rather than on the network thread.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                // Cancelling the coroutine runs CancelCall for this call.
                cancellable.invokeOnCancellation(new CancelCall(call));
                call.enqueue(new ContinuationCallback(cancellable));
                // Returns the coroutine suspension marker while the request is pending, or the
                // value itself if the callback has already resumed the continuation.
                return cancellable.getResult();
            } catch (Exception e) {
                // Any exception raised while setting up, for example from enqueue, is handed to
                // KotlinExtensions.suspendAndThrow with the original continuation.
                return KotlinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class SuspendForResponse<ResponseT> extends InvocationMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

        public SuspendForResponse(RequestFactory requestFactory,
                                  okhttp3.Call.Factory callFactory,
                                  Converter<ResponseBody, ResponseT> converter,
                                  CallAdapter<ResponseT, Call<ResponseT>> callAdapter,
                                  boolean isNullable) {
            super(requestFactory, callFactory, converter);
            this.callAdapter = callAdapter;
        }

        @Override public Object adapt(Call<ResponseT> call, Object[] args) {
            call = callAdapter.adapt(call);

            // The continuation is passed as the last argument.
            Continuation continuation = (Continuation) args[args.length - 1];

            try {
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                // Same steps as SuspendForBody, but with the response-level cancellation and
                // callback classes.
                cancellable.invokeOnCancellation(new CancelCallResponse(call));
                call.enqueue(new ContinuationCallbackResponse(cancellable));
                return cancellable.getResult();
            } catch (Exception e) {
                return KotlinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class CallAdapted<ResponseT, ReturnT> extends InvocationMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestFactory requestFactory,
                           okhttp3.Call.Factory callFactory,
                           Converter<ResponseBody, ResponseT> converter,
                           CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, converter);
            this.callAdapter = callAdapter;
        }

        @Override public ReturnT adapt(Call<ResponseT> call, Object[] args) {
            // No continuation handling here: the adapter alone decides the return value, and the
            // arguments are not used.
            return callAdapter.adapt(call);
        }
    }
}
