// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

import kotlin.coroutines.Continuation;

public final class SuspendUtils {
    public static Object handleException(Exception e, Continuation continuation) {
        return null;
    }
}
