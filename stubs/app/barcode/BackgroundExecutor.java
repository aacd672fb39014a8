// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    /**
     * This stub drops the runnable and never runs it, while an executor runs each task it is
     * given.
     */
    public void execute(Runnable runnable) {
    }
}
