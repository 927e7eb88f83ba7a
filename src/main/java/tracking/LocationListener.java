/*
 * Callback that receives each location Query reported by a tracker.
 */
package tracking;

import model.Query;

public interface LocationListener {
    void onLocation(Query location);
}
