/*
 * Three mutable strings, each of which stays null until it is set.
 */
package data;

/** The user's data that the user-info screen shows and returns (name, e-mail, phone). */
public class UserData {
	public String name;
	public String email;
	public String phone;
}
