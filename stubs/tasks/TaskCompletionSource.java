// Stand-in for a Play services tasks internal used only by dead decompiled code (no registry serves it).
package tasks;

public class TaskCompletionSource<T> {
    public final TaskCompletionSource<T> a = this;

    public boolean j(T result) {
        return false;
    }

    public boolean a(Exception e) {
        return false;
    }
}
