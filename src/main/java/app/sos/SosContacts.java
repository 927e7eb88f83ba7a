/*
 * load clears and refills numbers on each call, so the list reflects only the last contact and
 * settings passed in.
 */
package app.sos;

import app.domain.SosSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers the SOS button calls: the order's own emergency contact first, then the app's
 * numbers, each once, at most max + 1 of them.
 */
public class SosContacts {
	public final int max;
	public final List<String> numbers = new ArrayList<>();

	public SosContacts(int max) {
		this.max = max;
	}

	public void load(Object contactInfo, SosSettings settings) {
		numbers.clear();
		// A ContactInfo is reduced to its phone, and anything that is not then a non-empty String
		// adds no number.
		if (contactInfo instanceof app.model.ContactInfo) {
			contactInfo = ((app.model.ContactInfo) contactInfo).phone;
		}
		if (contactInfo instanceof String && !((String) contactInfo).isEmpty()) {
			numbers.add((String) contactInfo);
		}
		if (settings != null) {
			for (String number : settings.numbers) {
				// The size check runs before each add, so with max 2 the list stops at 3: the
				// contact plus two settings numbers, or three settings numbers when there is no
				// contact.
				if (numbers.size() > max) {
					break;
				}
				// Null, empty and repeated numbers are skipped and don't count toward the limit.
				if (number != null && !number.isEmpty() && !numbers.contains(number)) {
					numbers.add(number);
				}
			}
		}
	}
}
