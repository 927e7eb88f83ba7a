package app.payments;

import entities.Entity;

import model.DeviceId;

/** A wallet of the passenger (its id is the value) with its balance as the backend told it. */
public class WalletBalance extends Entity {
	public final double balance;

	public WalletBalance(DeviceId wallet, double balance) {
		super(wallet);
		this.balance = balance;
	}
}
