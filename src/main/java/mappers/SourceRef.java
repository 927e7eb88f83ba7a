/*
 * Holds a Texts and an id and calls texts.get(id) on every get, so the lookup happens at each
 * read, not at construction.
 */
package mappers;

import java.util.function.Supplier;

import text.Texts;

/** A text of the app's numbered texts, read when shown. */
public final class SourceRef implements Supplier<Object> {
	public final Texts texts;
	public final int id;

	public SourceRef(Texts texts, int id) {
		this.texts = texts;
		this.id = id;
	}

	@Override
	public Object get() {
		return texts.get(id);
	}
}
