// Stand-in for a kotlinx.coroutines internal used only by dead decompiled code (no registry serves it).
package runtime;

import kotlin.coroutines.Continuation;

public final class CancellableContinuation<T> {
    public CancellableContinuation(Continuation delegate, int resumeMode) {
    }

    public void invokeOnCancellation(Object handler) {
    }

    public Object getResult() {
        return null;
    }
}
