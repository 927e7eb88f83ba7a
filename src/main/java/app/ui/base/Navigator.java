/*
 * Adds nothing to actor.Navigator; the constructor passes the owner straight through.
 */
package app.ui.base;

/** The navigator under the name the actor screens use; Navigator.Transition is actor.Navigator's. */
public class Navigator extends actor.Navigator {
	public Navigator(ui.ViewModelOwner owner) {
		super(owner);
	}
}
