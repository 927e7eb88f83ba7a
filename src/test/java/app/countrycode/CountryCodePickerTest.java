package app.countrycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.event.PhoneCodeEvent;

import commands.PhoneCodeCommand;

import country.CountryCode;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewModelOwner;

@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerTest {

	@After
	public void reset() {
		RxJavaPlugins.reset();
	}

	@Test
	public void searchesByNameOrCodeInSectionsAndScrollsToTheSelection() {
		RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
		CountryCodePresenter picker = new CountryCodePresenter(new ViewModelOwner(RuntimeEnvironment.getApplication()));
		TestObserver<Object> events = picker.observeEvents().test();
		CountryCodeState state = (CountryCodeState) picker.state;
		picker.post(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SCHEDULER, Schedulers.trampoline()));
		picker.post(new PhoneCodeCommand(PhoneCodeCommand.Kind.SELECT, new PhoneCodeCommand.Selection(new CountryCode("GB", "United Kingdom", 44), Locale.ENGLISH)));
		assertTrue(state.codeList.scrollIndex > 0);

		picker.post(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SEARCH_TEXT, "united"));
		List<?> rows = (List<?>) state.codeList.value.get();
		assertEquals("U", rows.get(0).toString());
		assertTrue(rows.get(1).toString().startsWith("United"));

		picker.post(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SEARCH_TEXT, "+44"));
		rows = (List<?>) state.codeList.value.get();
		assertEquals(2, rows.size());
		state.codeList.onInput(rows.get(1));
		PhoneCodeEvent chosen = (PhoneCodeEvent) events.values().get(0);
		assertEquals(PhoneCodeEvent.Type.PHONE_CODE_SELECTED, chosen.type);
		assertEquals("GB", ((CountryCode) chosen.payload).getId());

		// no match: the list empties (B §5)
		picker.post(new PhoneCodeCommand(PhoneCodeCommand.Kind.SET_SEARCH_TEXT, "zzz"));
		assertEquals(0, ((List<?>) state.codeList.value.get()).size());
	}
}
