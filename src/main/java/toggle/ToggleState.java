/*
 * View contract exposing one action source for the toggle.
 */
package toggle;

import widgets.ActionSource;

/** A view contract with one toggle button. */
public interface ToggleState {
	ActionSource toggle();
}
