// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class TaskExecutors {
    public static TaskExecutors getInstance() {
        return null;
    }

    public Task submit(Callable callable) {
        return null;
    }
}
