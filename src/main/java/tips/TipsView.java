/*
 * View contract exposing one list source of untyped tip items.
 */
package tips;

import widgets.ListSource;

/** The view contract of the tip choices. */
public interface TipsView {
	ListSource<Object> tipsList();
}
