/*
 * Carries the gateway token, and toString includes the token itself.
 */
package protocol;

/**
 * A card added by the token the payment gateway issued for it.
 */
public class TokenAddCardInfo extends AddCardInfo {
	public final String token;

	public TokenAddCardInfo(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "TokenAddCardInfo{" + token + "}";
	}
}
