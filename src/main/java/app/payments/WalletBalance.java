package app.payments;

import entities.Entity;

import model.DeviceId;

/** A wallet of the passenger (its id is the value) with its name and its balance as the backend told it. */
public class WalletBalance extends Entity {
	public final String name;
	public final double balance;

	public WalletBalance(DeviceId wallet, String name, double balance) {
		super(wallet);
		this.name = name;
		this.balance = balance;
	}
}
