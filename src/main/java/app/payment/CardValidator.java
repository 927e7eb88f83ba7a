/*
 * Checks payment card input: a card number by length and, unless the advanced flag is set, by the
 * Luhn checksum, and an expiry month/year pair against the server's current date. Both methods are
 * static and share no state.
 */
package app.payment;

import clock.ServerTime;

import java.util.Date;

import util.Pair;

import util.Strings;

public class CardValidator {
    public static boolean isValidCardNumber(String cardNumber, boolean advanced) {
        // Numbers shorter than 13 characters fail before any checksum work.
        if (!Strings.isNotEmpty(cardNumber) || cardNumber.length() < 13) {
            return false;
        }
        if (advanced) {
            return true;
        }
        // Luhn checksum
        int sum = 0;
        boolean alternate = false;
        // Walks from the rightmost digit and doubles every second one; for "4111111111111111" the
        // sum is 30, so the number passes.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Character.digit(cardNumber.charAt(i), 10);
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // A doubled value above 9 is replaced by its digit sum: 7 doubled is 14, which
                    // becomes 4 + 1 = 5.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return sum % 10 == 0;
    }

    public static boolean isCardNotExpired(Pair<Integer, Integer> expiry, ServerTime now) {
        if (expiry == null) {
            return false;
        }
        int month = expiry.first;
        int year = expiry.second;
        if (month <= 0 || month > 12 || year <= 0) {
            return false;
        }
        // Date.getYear counts from 1900 and getMonth from 0, hence the offsets; now.value must
        // hold a Date.
        int currentYear = ((Date)now.value).getYear() + 1900;
        int currentMonth = ((Date)now.value).getMonth() + 1;
        // A card is valid through its expiry month.
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }
}
