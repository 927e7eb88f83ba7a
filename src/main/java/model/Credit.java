/*
 * Pairs a tariff id with a whole-number credit amount, both fixed once built.
 */
package model;

/**
 * A credit of a passenger's entity toward one tariff.
 */
public class Credit {
	public final long tariffId;
	public final long amount;

	public Credit(long tariffId, long amount) {
		this.tariffId = tariffId;
		this.amount = amount;
	}
}
