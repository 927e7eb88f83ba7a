/*
 * State shared by the user-info steps: the contact type, which defaults to PHONE, and the profile,
 * which starts as null.
 */
package app.flow;

/** What the user-info steps share: how the user is contacted and the profile being filled in. */
public class UserInfoContext {
	public app.model.ContactType contactType = app.model.ContactType.PHONE;
	public app.model.Profile profile;
}
