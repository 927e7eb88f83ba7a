/*
 * Contract for a location source that can be listened to, switched on or off, and stopped.
 */
package tracking;

public interface LocationTracker {
    void setListener(LocationListener listener);
    void setActive(boolean active);
    void stop();
}
