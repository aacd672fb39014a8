// Stand-in for play-services-basement's Status (shadows the jar's class: the obfuscated h and f) used only by dead decompiled code (no registry serves it).
package com.google.android.gms.common.api;

public final class Status {
    public Object h;
    public int f;
}
