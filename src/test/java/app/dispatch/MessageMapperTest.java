/*
 * Checks two MessageMapper functions in plain JUnit: reducing a list of card-deletion results to
 * one result, and turning a place details response into a Single.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import domain.DeleteCardResult;
import domain.PlaceDetailsResponse;

import io.reactivex.Single;

import java.util.Arrays;

import model.ProfileData;
import model.ProfileKey;

import org.junit.Test;

public class MessageMapperTest {

	@Test
	public void deleteResultsTakeTheFirstDecisiveEntry() throws Exception {
		// OK does not decide when other entries follow; CARD_HAS_ACTIVE_PAYMENTS comes before
		// ERROR and is taken.
		assertEquals(DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS, MessageMapper.DELETE_CARD_RESULT.apply(Arrays.asList(DeleteCardResult.OK, DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS, DeleteCardResult.ERROR)));
		// A list holding only OK gives OK.
		assertEquals(DeleteCardResult.OK, MessageMapper.DELETE_CARD_RESULT.apply(Arrays.asList(DeleteCardResult.OK)));
	}

	@Test
	public void suggestionDetailsFailWhenThePlaceIsUnknown() throws Exception {
		// A known place is emitted as it is; a response with no place ends in an error carrying
		// the message below.
		ProfileData place = new ProfileData(new ProfileKey(-39.81, -73.24));
		((Single<Object>) MessageMapper.SUGGESTION_DETAILS_MAPPER.apply(new PlaceDetailsResponse(place))).test().assertValue(place);
		((Single<Object>) MessageMapper.SUGGESTION_DETAILS_MAPPER.apply(new PlaceDetailsResponse(null))).test().assertErrorMessage("Place details has not been found.");
	}
}
