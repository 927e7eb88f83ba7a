/*
 * Carries two untyped lists into the card selection screen; the constructor stores the references
 * as given, with no copying or null checks.
 */
package androidx.appcompat.widget;

import java.util.List;

/**
 * The project's own argument holder of the card selection screen (not an androidx class): the
 * card ids offered and the ones preselected (null for none).
 */
public class SelectionArgs {
	public final List<?> allowed;
	public final List<?> selected;

	public SelectionArgs(List<?> allowed, List<?> selected) {
		this.allowed = allowed;
		this.selected = selected;
	}
}
