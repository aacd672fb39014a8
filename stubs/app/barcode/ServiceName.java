// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public final class ServiceName {
    public static ServiceName DEFAULT;

    public ServiceName(String name) {
    }
}
