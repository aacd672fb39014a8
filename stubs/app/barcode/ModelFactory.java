// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.concurrent.Callable;

public final class ModelFactory implements Callable {
    public ModelFactory(Clock clock, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
