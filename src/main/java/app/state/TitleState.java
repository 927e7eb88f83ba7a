/*
 * One mutable flag; Java starts it at false, so the full title shows by default.
 */
package app.state;

/** The title of the list screens: compact shows the short title. */
public class TitleState {
	public boolean compact;
}
