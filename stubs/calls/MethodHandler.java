// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

public abstract class MethodHandler<T> {
    public abstract T invoke(Object[] args);
}
