// Stand-in for an ML Kit / Play services internal used only by dead decompiled code (no registry serves it).
package session;

public final class SessionStateBuilder {
    public Object startTime;
    public Object stateInfo;
    public Object wifiOnly;
    public Object cellularAllowed;
    public Object batteryOk;
}
