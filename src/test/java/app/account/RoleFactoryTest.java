/*
 * Checks that RoleFactory.createForLocaleAndRole picks a strings class from the locale and role
 * pair, and that RoleFactory's small static helpers give the listed results.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cancellation.DefaultCancellable;

import org.junit.Test;

import rolestrings.AlbanianExpertStrings;
import rolestrings.AlbanianTechnicianCourierStrings;
import rolestrings.DefaultRoleStrings;
import rolestrings.RoleStrings;

/** RoleFactory's strings object per locale and role, and its static helpers. */
public class RoleFactoryTest {

	@Test
	public void stringsPerLocaleAndRoleAndTheHelpers() {
		assertTrue(RoleFactory.createForLocaleAndRole("sq", "expert") instanceof AlbanianExpertStrings);
		RoleStrings technician = RoleFactory.createForLocaleAndRole("sq", "technician");
		RoleStrings courier = RoleFactory.createForLocaleAndRole("sq", "courier");
		// Technician and courier share one class. Their variant field tells them apart: 1 for
		// technician, 0 for courier.
		assertTrue(technician instanceof AlbanianTechnicianCourierStrings && courier instanceof AlbanianTechnicianCourierStrings);
		assertEquals(1, technician.variant);
		assertEquals(0, courier.variant);
		// The role match is case-sensitive. "Expert" does not reach the Albanian expert strings
		// and falls back to the default ones.
		assertTrue(RoleFactory.createForLocaleAndRole("sq", "Expert") instanceof DefaultRoleStrings);
		// An unknown locale gives null, not the default strings.
		assertNull(RoleFactory.createForLocaleAndRole("xx", "ride"));

		// setOf drops the second "a" and keeps first-seen order, so the array is exactly {"a",
		// "b"}.
		assertArrayEquals(new Object[] {"a", "b"}, RoleFactory.setOf("a", "b", "a").toArray());
		assertEquals(7, RoleFactory.capacityFor(5));
		assertEquals(8, RoleFactory.nextPowerOfTwo(5));
		assertEquals(4, RoleFactory.rangeUntil(2, 5).getLast());
		assertTrue(RoleFactory.defaultInstance() instanceof DefaultCancellable);
		// requireSet must throw IllegalStateException on null, naming the class in its message.
		// Reaching the next line means it did not throw.
		try {
			RoleFactory.requireSet(null, String.class);
			throw new AssertionError("no failure");
		} catch (IllegalStateException e) {
			assertEquals("java.lang.String must be set", e.getMessage());
		}
	}
}
