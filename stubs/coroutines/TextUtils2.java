// Stand-in for a Kotlin runtime internal used only by dead decompiled code (no registry serves it).
package coroutines;

import kotlin.coroutines.Continuation;

public final class TextUtils2 {
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
