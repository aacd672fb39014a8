// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package n5;

import java.util.concurrent.Callable;

import q3.LazyValue;

public final class TaskExecutors {
    public static final Object LOCK = new Object();

    public static TaskExecutors getInstance() {
        return null;
    }

    public LazyValue submit(Callable callable) {
        return null;
    }
}
