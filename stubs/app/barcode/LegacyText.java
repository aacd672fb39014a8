// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import java.util.List;

public final class LegacyText {
    public String text;
    public List lines;
}
