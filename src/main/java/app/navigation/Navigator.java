package app.navigation;

/** The navigator under the name the profile screens use; Navigator.Transition is actor.Navigator's. */
public class Navigator extends actor.Navigator {
	public Navigator(ui.ViewModelOwner owner) {
		super(owner);
	}
}
