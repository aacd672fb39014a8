// Stand-in for play-services-basement's DynamiteModule (shadows the jar's class: adds the obfuscated b) used only by dead decompiled code (no registry serves it).
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public static int b(Context context, String moduleId) {
        return 0;
    }
}
