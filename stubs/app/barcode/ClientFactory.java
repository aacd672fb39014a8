// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package app.barcode;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryLoggingClient;

public final class ClientFactory implements TelemetryLoggingClient {
    public ClientFactory(Context context, ServiceName serviceName) {
    }
}
