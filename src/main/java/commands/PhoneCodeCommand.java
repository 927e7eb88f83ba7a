/*
 * A command value the phone-code screen posts. The constructor hands the kind and an untyped
 * payload to Command, and nothing checks them here, so each payload must have the type its kind
 * expects.
 */
package commands;

import country.CountryCode;

import navigation.Command;

/**
 * What the phone-code screen posts to its picker; the picker switches on the kind's ordinal:
 * SET_SEARCH_TEXT (String), SELECT (Selection: loads the codes and marks the chosen one),
 * SET_SCHEDULER (the Scheduler the loaded codes arrive on).
 */
public class PhoneCodeCommand extends Command {
	public PhoneCodeCommand(Kind type, Object payload) {
		super(type, payload);
	}

	public enum Kind {
		SET_SEARCH_TEXT,
		SELECT,
		SET_SCHEDULER
	}

	/** The chosen country code (null when none) and the language its names are shown in. */
	public static class Selection {
		public final CountryCode country;
		public final java.util.Locale locale;

		/**
		 * Both values are set once; a null country means no code is chosen yet.
		 */
		public Selection(CountryCode country, java.util.Locale locale) {
			this.country = country;
			this.locale = locale;
		}
	}
}
