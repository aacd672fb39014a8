// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import network.CallFactory;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public final class InvocationCall<T> implements Call<T> {
    public InvocationCall(RequestFactory requestFactory, Object[] args, CallFactory.Factory callFactory, Converter converter) {
    }

    @Override
    public Response<T> execute() {
        return null;
    }

    @Override
    public void enqueue(Callback<T> callback) {
    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Call<T> clone() {
        return this;
    }

    @Override
    public Request request() {
        return null;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
