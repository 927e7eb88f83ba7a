/*
 * Holds a Texts and a number, and asks texts.get(id) anew on every get without caching the result.
 */
package labels;

import java.util.function.Supplier;

import text.Texts;

/** A text of the app's texts by its number, read when shown. */
public final class TextSupplier implements Supplier {
	public final Texts texts;
	public final int id;

	public TextSupplier(Texts texts, int id) {
		this.texts = texts;
		this.id = id;
	}

	@Override
	public Object get() {
		return texts.get(id);
	}
}
