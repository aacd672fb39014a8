// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package util;

import java.util.List;

import transform.MatrixMapper;

public final class TimerSeekBarListener {
    public static List map(List list, MatrixMapper mapper) {
        return list;
    }
}
