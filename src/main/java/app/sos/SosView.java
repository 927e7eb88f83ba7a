/*
 * Keeps the two numbers and the countdown end that commands set, and renders a text state plus
 * three buttons through a SimpleScreenView registered with the owner. START_TIMER sets the end
 * time and starts a one-second tick that re-renders until no seconds remain, and stop cancels any
 * pending tick. The second call button is hidden while no secondary number is set.
 */
package app.sos;

import android.os.SystemClock;

import app.emergency.EmergencyCaller;
import app.os.TaskHandler;
import app.presenters.BasePresenter;
import app.ui.events.SosEvent;
import app.ui.messages.SosMessage;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The SOS screen's view half: the countdown to the automatic call (ticking each second), a button
 * per number (a tap reports CALL with the number) and a cancel button (CANCEL).
 */
public class SosView extends BasePresenter<SosMessage, SosEvent, String> {
	public final TaskHandler handler;
	public final EmergencyCaller caller;
	public String mainNumber;
	public String secondaryNumber;
	/** When the countdown ends (uptime ms); 0 while none runs. */
	public long timerEnd;
	/**
	 * Renders, then posts itself again one second later only while seconds remain.
	 */
	public final Runnable tick = new Runnable() {
		@Override
		public void run() {
			render();
			if (remainingSeconds() > 0) {
				handler.postDelayed(this, 1000L);
			}
		}
	};

	public SosView(ViewModelOwner owner, TaskHandler handler, EmergencyCaller caller) {
		super(owner);
		this.handler = handler;
		this.caller = caller;
		owner.register(SosView.class, ctx -> new SimpleScreenView<String>(ctx) {
					@Override
					public void render(String state) {
						super.render(state);
						// The second button is the secondary-number call button, in the order the
						// buttons are added below.
						buttons.get(1).setVisibility(secondaryNumber == null ? GONE : VISIBLE);
					}
				}
				.button("Call", () -> new SosEvent(SosEvent.Type.CALL, mainNumber))
				.button("Call second number", () -> secondaryNumber == null ? null : new SosEvent(SosEvent.Type.CALL, secondaryNumber))
				.button("Cancel", () -> new SosEvent(SosEvent.Type.CANCEL, null)));
	}

	@Override
	public void onCommand(SosMessage command) {
		switch (command.type) {
			case SET_MAIN_NUMBER:
				mainNumber = (String) command.payload;
				break;
			case SET_SECONDARY_NUMBER:
				secondaryNumber = (String) command.payload;
				break;
			case START_TIMER:
				// The payload is a Long of milliseconds on the uptime clock; for example, 10000
				// ends the countdown ten seconds from now.
				timerEnd = SystemClock.uptimeMillis() + (Long) command.payload;
				// Removing the old tick first keeps a restarted timer from running two tick loops.
				handler.removeCallbacks(tick);
				handler.postDelayed(tick, 1000L);
				break;
		}
	}

	public long remainingSeconds() {
		// Rounds up to whole seconds: 2500 ms left gives (2500 + 999) / 1000 = 3, 1 ms gives 1,
		// and an end already past clamps to 0.
		return timerEnd == 0 ? 0 : Math.max(0, (timerEnd - SystemClock.uptimeMillis() + 999) / 1000);
	}

	@Override
	public String createState() {
		// Until a main number is set, the state is only the title line.
		return "SOS\n" + (mainNumber == null ? "" : "Calling " + mainNumber + " in " + remainingSeconds() + " s");
	}

	@Override
	public void stop() {
		// Removes a pending tick so the handler does not keep rendering after the screen stops.
		handler.removeCallbacks(tick);
		super.stop();
	}
}
