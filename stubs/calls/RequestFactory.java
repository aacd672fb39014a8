// Stand-in for a Retrofit internal used only by dead decompiled code (no registry serves it).
package calls;

public final class RequestFactory {
}
