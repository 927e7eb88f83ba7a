/*
 * Plain mutable defaults for the home map: a bullet as the user marker's label, and followAtStart
 * set to true.
 */
package app.map;

/** How the home map shows: the user's marker label and whether it follows the user at first. */
public class MapSettings {
	public String userLabel = "•";
	public boolean followAtStart = true;
}
