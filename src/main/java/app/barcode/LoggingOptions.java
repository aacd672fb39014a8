/*
 * Holds three logging settings, a library name, a firelog flag and an event type, as final fields
 * with value-based equals, hashCode and toString.
 */
package app.barcode;

public final class LoggingOptions extends LoggingOptionsBase {
    public final boolean enableFirelog;
    public final int firelogEventType;
    public final String libraryName;

    /**
     * Equality accepts any LoggingOptionsBase and reads it through its accessors, so another
     * subclass holding the same three values compares equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggingOptionsBase) {
            LoggingOptionsBase loggingOptionsBase = (LoggingOptionsBase) obj;
            // libraryName must be non-null here and in hashCode, since both call methods on it.
            if (this.libraryName.equals(loggingOptionsBase.libraryName()) && this.enableFirelog == loggingOptionsBase.enableFirelog() && this.firelogEventType == loggingOptionsBase.firelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three values that equals compares, multiplying by 1000003 between steps.
        // The flag contributes 1231 for true and 1237 for false, so equal objects hash equally.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        return "MLKitLoggingOptions{libraryName=" + this.libraryName + ", enableFirelog=" + this.enableFirelog + ", firelogEventType=" + this.firelogEventType + "}";
    }

    public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override // app.barcode.LoggingOptionsBase
    public final int firelogEventType() {
        return this.firelogEventType;
    }

    @Override // app.barcode.LoggingOptionsBase
    public final String libraryName() {
        return this.libraryName;
    }

    @Override // app.barcode.LoggingOptionsBase
    public final boolean enableFirelog() {
        return this.enableFirelog;
    }
}
