// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import retrofit2.Call;

public final class CancelCallResponse {
    public CancelCallResponse(Call call) {
    }
}
