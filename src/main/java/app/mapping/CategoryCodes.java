/*
 * Maps an ItemKey to an integer category code from 1 to 10 with one static switch on the key's
 * ordinal, so the result depends on where each constant sits in the enum and not on its name.
 */
package app.mapping;

import messages.ItemKey;

public class CategoryCodes {

	public static int codeFor(ItemKey key) {

		// A null key gets the same code 1 as any unlisted ordinal, so callers need no null check
		// of their own.
		if (key == null) {
			return 1;
		}

		// Categories follow the declaration order of ItemKey; unlisted keys fall back to 1
		switch (key.ordinal()) {
			// Inserting or reordering ItemKey constants shifts ordinals and silently moves keys
			// between these groups.
			case 2:
			case 3:
			case 6:
			case 9:
			case 13:
			case 29:
			case 30:
			case 33:
			case 34:
			case 36:
				return 2;

			case 4:
			case 5:
			case 21:
			case 23:
			case 28:
			case 39:
				return 5;

			case 10:
			case 11:
			case 12:
			case 18:
			case 19:
			case 32:
			case 35:
			case 42:
			case 60:
			case 61:
			case 62:
				return 3;

			// Ordinal 14 is the only key mapped to 8.
			case 14:
				return 8;

			case 15:
			case 16:
			case 64:
			case 65:
				return 7;

			case 17:
			case 20:
			case 24:
			case 25:
			case 31:
			case 41:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
				return 4;

			case 22:
			case 59:
				return 6;

			case 37:
			case 67:
				return 9;

			case 38:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 66:
				return 10;

			default:
				return 1;
		}
	}
}
