/*
 * Snapshot of a SessionStateBuilder's start time, state info and three Boolean flags, copied into
 * final fields at construction.
 */
package app.barcode;

import session.SessionStateBuilder;

public final class SessionState {
    public final Boolean batteryOk;
    public final Boolean cellularAllowed;
    public final Long startTime;
    public final SessionStateInfo stateInfo;
    public final Boolean wifiOnly;

    /**
     * Each builder value is cast to its field type, so a wrongly typed value throws
     * ClassCastException, while null is copied as null.
     */
    public SessionState(SessionStateBuilder sessionStateBuilder) {
        this.startTime = (Long) sessionStateBuilder.startTime;
        this.stateInfo = (SessionStateInfo) sessionStateBuilder.stateInfo;
        this.wifiOnly = (Boolean) sessionStateBuilder.wifiOnly;
        this.cellularAllowed = (Boolean) sessionStateBuilder.cellularAllowed;
        this.batteryOk = (Boolean) sessionStateBuilder.batteryOk;
    }
}
