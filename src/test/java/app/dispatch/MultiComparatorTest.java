/*
 * Sorts campaigns with MultiComparator.ACTIVE_FIRST and checks the resulting order.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import campaign.Campaign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MultiComparatorTest {
	@Test
	public void testCampaignsFirstThenByPriority() {
		Campaign low = Campaign.newBuilder().setTitle("low").setPriority(5).build();
		Campaign high = Campaign.newBuilder().setTitle("high").setPriority(1).build();
		// The test campaign has the worst priority number, 9, yet still sorts first.
		Campaign test = Campaign.newBuilder().setTitle("test").setPriority(9).setIsTestCampaign(true).build();
		List<Campaign> campaigns = new ArrayList<>(Arrays.asList(low, test, high));
		campaigns.sort(MultiComparator.ACTIVE_FIRST);
		// After it, lower priority numbers come first: 1 before 5.
		assertEquals(Arrays.asList(test, high, low), campaigns);
	}
}
