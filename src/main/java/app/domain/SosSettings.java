/*
 * A mutable list of emergency numbers, empty until filled. The list reference itself is fixed.
 */
package app.domain;

import java.util.ArrayList;
import java.util.List;

/** The app's emergency numbers (AppState.sosSettings): the main one first. */
public class SosSettings {
	public final List<String> numbers = new ArrayList<>();
}
