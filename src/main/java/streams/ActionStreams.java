/*
 * Groups builders that turn Rx sources into typed actions. Builder passes each source to the
 * inherited bind, and addDialog first narrows a dialog's answers to one value.
 */
package streams;

import binding.EventBuilder;

import common.Entry;

import controls.DialogControl;

import io.reactivex.Observable;

import java.util.List;

/**
 * A view model's actions: Builder maps each source (a button's clicks, a dialog's answer) to
 * actions of one type; streams are other sources merged as they are.
 */
public final class ActionStreams {

	public static class Builder<E> extends EventBuilder<E> {
		/**
		 * The same list object as the inherited sources, not a copy, so a change through either
		 * name shows in both.
		 */
		public final List<Observable> streams = sources;

		public Builder(Object factory) {
			super(factory);
		}

		public void add(Observable source, Object type) {
			bind(source, type);
		}

		/** The dialog's answer equal to answer becomes an action of the type. */
		public void addDialog(DialogControl dialog, Object type, Entry answer) {
			// answer::equals needs a non-null answer; a null answer throws NullPointerException
			// here, before anything is bound.
			bind(dialog.answers().filter(answer::equals), type);
		}
	}

	private ActionStreams() {
	}
}
