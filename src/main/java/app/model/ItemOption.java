/*
 * Mutable holder of an option's kind, which starts null until set.
 */
package app.model;

/** An option of a catalogue item. */
public class ItemOption {
	public OptionKind kind;
}
