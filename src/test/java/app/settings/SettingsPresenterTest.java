/*
 * Posts a SET_OPERATIONS action with two options to a SettingsPresenter and checks how the options
 * land on the view model's toggles. It then feeds input to two toggles and reads the events the
 * presenter reports.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import app.ui.event.UpdateEvent;

import events.PaymentResultEvent;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import options.ToggleOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settingsflow.SettingsActionEvent;

import ui.ViewModelOwner;

@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterTest {

	@Test
	public void twoOperationsGoSecondThenPrimaryAndAClickReportsTheOption() {
		SettingsPresenter presenter = new SettingsPresenter(new ViewModelOwner(RuntimeEnvironment.getApplication()));
		// The observer is attached before anything is posted, so it sees every event the inputs
		// below produce.
		TestObserver<Object> reported = presenter.observeEvents().test();
		presenter.post(new SettingsActionEvent(SettingsActionEvent.Type.SET_OPERATIONS, Arrays.asList(ToggleOption.SEND, ToggleOption.FEEDBACK)));
		SettingsViewModel model = (SettingsViewModel) presenter.viewModel;
		assertEquals("Send", model.secondaryToggle.text());
		assertEquals("Send feedback", model.primaryToggle.text());

		// Events are read by index, so they must arrive in the asserted order: the chosen FEEDBACK
		// option first, EXIT second.
		model.primaryToggle.onInput(PaymentResultEvent.INSTANCE);
		model.firstToggle.onInput(PaymentResultEvent.INSTANCE);
		assertEquals(UpdateEvent.Type.PROCESS_CHOSEN_OPERATION, ((UpdateEvent) reported.values().get(0)).type);
		assertEquals(ToggleOption.FEEDBACK, ((UpdateEvent) reported.values().get(0)).payload);
		assertEquals(UpdateEvent.Type.EXIT, ((UpdateEvent) reported.values().get(1)).type);
	}
}
