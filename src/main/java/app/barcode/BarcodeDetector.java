/*
 * Holds the logging context for one detector and sends model events in the background, throttled
 * per model handle. The constructor collects the app package and version, then starts two
 * asynchronous tasks: one produces the local model path and one is built from the clock.
 * logThrottled checks when a handle last sent, records the new time, and passes the event, the
 * handle and the model path to dispatch, which queues an EventTask. The model path comes from the
 * local task once it has succeeded, and otherwise from a resolver keyed by the model type.
 */
package app.barcode;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetector {
  public static ImmutableList sharedCache;
  public static final ImmutableMap moduleMap;
  public final Task localModel;
  public final Task remoteModel;
  public final Clock options;
  public final ResultListener listener;
  public final int dynamiteVersion;
  public final String packageName;
  public final String versionName;
  public final String modelType;
  /**
   * Maps each model handle to the elapsedRealtime value of its last send. Only shouldSend reads it
   * and only logThrottled writes it.
   */
  public final Map lastSentTimes = new HashMap();
  public final Map pendingEvents = new HashMap();

  public BarcodeDetector(Context context, Clock clock, ResultListener resultListener, String modelType) {
    this.packageName = context.getPackageName();
    this.versionName = VersionProvider.getVersion(context);
    this.options = clock;
    this.listener = resultListener;
    ModelInit.initialize();
    // modelType is assigned before the loader task is submitted with this instance, so the
    // instance already carries its model type when the task receives it.
    this.modelType = modelType;
    this.localModel = TaskExecutors.getInstance().submit(new ModelLoader(this));
    TaskExecutors taskExecutors = TaskExecutors.getInstance();
    Objects.requireNonNull(clock);
    this.remoteModel = taskExecutors.submit(new ModelFactory(clock, 2));
    // Only known optional modules have a Dynamite version to look up
    this.dynamiteVersion = moduleMap.get(modelType) != null ? DynamiteModule.getRemoteVersion(context, (String) moduleMap.get(modelType)) : -1;
  }

  static {
    // The pair is key then value: a model type name, and the module name that the constructor
    // passes to DynamiteModule.getRemoteVersion.
    Object[] entry = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
    Objects.requireNonNull(entry[0]);
    Objects.requireNonNull(entry[1]);
    moduleMap = new SingletonImmutableMap(entry, 1);
  }

  public static long percentile(List list, double percent) {
    // Returns the element at one-based rank ceil(percent/100 × size), clamped to index 0. With 10
    // entries and percent 90, ceil(9.0) − 1 gives index 8; percent 0 gives max(−1, 0), which is
    // index 0.
    return ((Long) list.get(Math.max((int) Math.ceil((percent / 100.0d) * ((double) list.size())) - 1, 0))).longValue();
  }

  public final void dispatch(LoggingMarker loggingMarker, ModelHandle modelHandle, String modelPath) {
    // The arguments are wrapped in an EventTask and passed to BackgroundExecutor.INSTANCE.
    BackgroundExecutor.INSTANCE.execute(new EventTask(this, loggingMarker, modelHandle, modelPath));
  }

  public final void logThrottled(EventSource eventSource, ModelHandle modelHandle) {
    // elapsedRealtime is monotonic and keeps counting during deep sleep, so changes to the wall
    // clock cannot shift the throttle window.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    if (!shouldSend(modelHandle, elapsedRealtime)) {
      return;
    }
    // The time is stored before dispatch is called, so the window for this handle starts as soon
    // as the event is queued.
    this.lastSentTimes.put(modelHandle, Long.valueOf(elapsedRealtime));
    // Any EventSource that is not a TaskEventSource throws ClassCastException here.
    dispatch(((TaskEventSource) eventSource).getEvent(), modelHandle, resolveModelPath());
  }

  public final String resolveModelPath() {
    // A task that is still running or has failed falls through to the resolver, so this call never
    // waits for the load.
    if (this.localModel.isSuccessful()) {
      return (String) this.localModel.getResult();
    }
    return ModelPaths.resolver.resolve(this.modelType);
  }

  // Sends at most once every 30 seconds per model handle
  public final boolean shouldSend(ModelHandle modelHandle, long now) {
    if (this.lastSentTimes.get(modelHandle) == null) {
      return true;
    }
    // The gap must be strictly greater than 30000 ms. A last send at 1000 and now at 31000 gives
    // 30000, which returns false; now at 31001 sends.
    return now - ((Long) this.lastSentTimes.get(modelHandle)).longValue() > TimeUnit.SECONDS.toMillis(30L);
  }
}
