/*
 * A mutable holder whose only field stays null until a caller assigns it.
 */
package app.screens;

/** Where a screen's tasks come from (app.di.TaskProviders). */
public class ScreenEnvironment {
	public Object taskProviders;
}
