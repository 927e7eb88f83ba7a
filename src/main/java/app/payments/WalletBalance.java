/*
 * An immutable wallet record whose id is kept by the Entity base. The balance is a boxed Double so
 * that it can be null.
 */
package app.payments;

import entities.Entity;

import model.DeviceId;

/** A wallet of the passenger (its id is the value) with its name and its balance as the backend told it (null: no account). */
public class WalletBalance extends Entity {
	public final String name;
	public final Double balance;

	public WalletBalance(DeviceId wallet, String name, Double balance) {
		super(wallet);
		this.name = name;
		this.balance = balance;
	}
}
