// Stand-in for a shaded Guava internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {
}
