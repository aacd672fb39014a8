/*
 * Holds a telemetry logging client built from the given Context for the "mlkit:vision" service,
 * plus an atomic last-event time that starts at -1.
 */
package app.barcode;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class EventClient {

    public final com.google.android.gms.common.internal.TelemetryLoggingClient client;

    public final AtomicLong lastEventTime;

    public EventClient(Context context, String tag) {
        ServiceName defaultServiceName = ServiceName.DEFAULT;
        this.lastEventTime = new AtomicLong(-1L);
        this.client = new ClientFactory(context, new ServiceName("mlkit:vision"));
    }
}
