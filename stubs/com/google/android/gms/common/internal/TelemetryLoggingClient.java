// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package com.google.android.gms.common.internal;

public interface TelemetryLoggingClient {
}
