/*
 * Wires a ContactScreen to a StepPresenter named "Contact" that has a fresh UserInfoContext,
 * passing on the order and the back and next transitions.
 */
package app.flow;

/** The contact step of a contact screen. */
public class ContactPresenter extends StepPresenter {
	public final ContactScreen screen;

	public ContactPresenter(ContactScreen screen, app.core.ActorFactory factory, app.model.ProfileSaveResult order, Object stepContext, actor.Navigator.Transition back, actor.Navigator.Transition next) {
		super(factory, new UserInfoContext(), order, "Contact", back, next);
		this.screen = screen;
	}
}
