/*
 * Implementers expose their single choice list through choice().
 */
package choice;

import widgets.ChoiceSource;

/** A view contract with one choice list. */
public interface ChoiceState {
	ChoiceSource<Object> choice();
}
