/*
 * A Field whose text is the very same Value object as its inherited value, plus an Action slot run
 * by the keyboard's action key.
 */
package controls;

import binding.Model;
import binding.Value;

import field.Field;

import java.util.function.Function;

/** A text the user types: text is its value, action the handler of the keyboard's action key. */
public class TextField extends Field {
	/**
	 * Assigned from the inherited value field, so text and value are one object.
	 */
	public final Value text = value;
	public final Action action = new Action();

	public TextField(Model model, Function accessor) {
		super(model, accessor);
	}

	public static class Action {
		public Runnable handler;

		public void setHandler(Runnable handler) {
			this.handler = handler;
		}

		/**
		 * Does nothing until a handler is set; setting another handler replaces the previous one.
		 */
		public void run() {
			if (handler != null) {
				handler.run();
			}
		}
	}
}
