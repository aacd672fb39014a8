// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class CancelCallResponse implements Function1<Throwable, Unit> {
    public CancelCallResponse(Call call) {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
