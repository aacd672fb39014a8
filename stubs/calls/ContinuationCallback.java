// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements Callback {
    public ContinuationCallback(CancellableContinuation continuation) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
