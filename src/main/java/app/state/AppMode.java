/*
 * Declares the two run modes as constants with no data attached.
 */
package app.state;

/** How the app runs: normally, or as a demo without real orders. */
public enum AppMode {
	NORMAL,
	DEMO
}
