/*
 * A view contract with a single Output for the account's content.
 */
package account;

import widgets.Output;

/** The view contract of an account's content. */
public interface AccountState {
	Output content();
}
