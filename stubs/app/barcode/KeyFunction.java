// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.function.Function;

public final class KeyFunction {
    public Function function;
}
