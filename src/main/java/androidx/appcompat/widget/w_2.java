package androidx.appcompat.widget;

import java.util.List;

/**
 * The project's own argument holder of the card selection screen under its shrunk name (not an
 * androidx class): the card ids offered and the ones preselected (null for none).
 */
public class w_2 {
	public final List<?> allowed;
	public final List<?> selected;
	/** allowed and selected under the shrunk names the list screen reads. */
	public final List<?> n;
	public final List<?> o;

	public w_2(List<?> allowed, List<?> selected) {
		this.allowed = allowed;
		this.selected = selected;
		this.n = allowed;
		this.o = selected;
	}
}
