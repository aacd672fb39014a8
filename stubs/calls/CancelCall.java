// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import retrofit2.Call;

public final class CancelCall {
    public CancelCall(Call call) {
    }
}
