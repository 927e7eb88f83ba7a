/*
 * A mutable bill whose id starts null and whose items start as an empty list of account
 * transactions.
 */
package debts;

import java.util.ArrayList;
import java.util.List;

import model.DeviceId;
import model.Transaction;

/** The passenger's unpaid bill: its id and the account items (a negative amount is owed). */
public class DebtInfo {
	public DeviceId id;
	public List<Transaction> items = new ArrayList<>();
}
