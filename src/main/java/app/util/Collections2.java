package app.util;

import java.util.List;
import java.util.Objects;

/** List helpers. */
public final class Collections2 {
	private Collections2() {
	}

	/** The same items in the same order (both null counts as the same). */
	public static boolean sameItems(List<?> a, List<?> b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			if (!Objects.equals(a.get(i), b.get(i))) {
				return false;
			}
		}
		return true;
	}
}
