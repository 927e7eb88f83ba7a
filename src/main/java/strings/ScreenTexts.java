/*
 * Three getters, each returning one fixed label text for the view.
 */
package strings;

/** The texts the payment method view shows. */
public interface ScreenTexts {
	String confirmationText();

	String addCardLabel();

	String doneLabel();
}
