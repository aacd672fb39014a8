// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package n5;

public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public void execute(Runnable runnable) {
    }
}
