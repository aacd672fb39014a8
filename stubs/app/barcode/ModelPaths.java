// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

public final class ModelPaths {
    public static ModelPaths resolver;

    public String resolve(String modelType) {
        return null;
    }
}
