/*
 * Registers phone verifications under fresh random ids.
 */
package platform;

import android.app.Activity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Starts the verification of a phone number: each started verification gets an id, kept with its number. */
public class PhoneVerifier {
	public final Map<String, String> numbersById = new ConcurrentHashMap<>();

	public String start(String internationalNumber, Activity activity) {
		// Each call makes a new random UUID, so starting the same number twice gives two ids; the
		// concurrent map lets starts run on several threads.
		String id = UUID.randomUUID().toString();
		numbersById.put(id, internationalNumber);
		return id;
	}
}
