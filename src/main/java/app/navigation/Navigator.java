/*
 * Adds dial() to actor.Navigator: it builds an ACTION_DIAL intent with a tel: URI, so the dialer
 * opens with the number filled in and the user still places the call.
 */
package app.navigation;

/** The navigator under the name the profile screens use; Navigator.Transition is actor.Navigator's. */
public class Navigator extends actor.Navigator {
	public Navigator(ui.ViewModelOwner owner) {
		super(owner);
	}

	/** Opens Android's dialer with the number (the user places the call). */
	public void dial(String number) {
		android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + number));
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when owner.context is not an
		// Activity context.
		intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);
	}
}
