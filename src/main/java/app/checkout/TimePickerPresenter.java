/*
 * Runs a time picker whose selection, bounds and button states live in fields and are mirrored to
 * the view with dispatched actions. onStart sends the toggle states, picks a default five minutes
 * after timeSource.defaultTime() and clamps it to the bounds. It then starts MinuteTicker, which
 * refreshes the bounds each minute until onStop removes it. Events change, reset, cancel or book
 * the selection, and booking hands a valid time to onTimeChanged. Timezone changes shift the
 * selection and may show a local-time hint.
 */
package app.checkout;

import app.actions.TimePickerAction;
import app.di.AppComponent;
import app.data.Data;
import app.events.TimePickerEvent;
import app.mapping.timepicker.TimePickerActionMapper;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.framework.Factory;
import app.system.SystemMonitor;
import app.time.LocalTimeSource;
import app.time.TimeBounds;
import app.time.TimeSource;
import app.timepicker.TimePickerModel;
import app.timezone.TimezoneProvider;
import ui.ViewModelOwner;
import app.mvp.Event;
import app.util.TimeUtils;
import actor.Navigator;
import java.util.function.Consumer;

import java.util.Objects;

public class TimePickerPresenter extends PresentedScreen<TimePickerModel> {
  public final TimeSource timeSource;
  public final Consumer<Long> onTimeChanged;
  public final TimeBounds timeBounds;
  public final MinuteTicker ticker;

  public long lastTimezoneOffset;

  /**
   * These hold the values last dispatched, so updateToggles sends an action only when one changes.
   */
  public boolean isBookEnabled;
  public boolean isResetEnabled;
  public boolean booked;

  public long selectedTime;

  public TimePickerPresenter(Factory<ScreenState, ScreenAction> store,
                             TimeSource timeSource,
                             Consumer<Long> consumer) {
    super(store);
    this.timeSource = timeSource;
    this.onTimeChanged = consumer;
    this.timeBounds = new TimeBounds(timeSource);
    this.lastTimezoneOffset = TimezoneProvider.offset();
    this.ticker = new MinuteTicker();
    messageFactory = TimePickerActionMapper.INSTANCE;
  }

  @Override public void onStart() {
    super.onStart();

    // Sends the stored states first so the view starts in step with the fields that updateToggles
    // later compares against.
    dispatch(messageFactory.apply(TimePickerAction.Type.ENABLE_BOOK, isBookEnabled));
    dispatch(messageFactory.apply(TimePickerAction.Type.ENABLE_RESET, isResetEnabled));

    // updateBounds may clamp this value; SET_TIME is then sent unconditionally so the view
    // receives the final selection.
    selectedTime = TimeBounds.toMinute(timeSource.defaultTime() + 300000L);
    updateBounds();
    dispatch(messageFactory.apply(TimePickerAction.Type.SET_TIME, selectedTime));

    updateTimezoneHint();
    updateToggles();
    ticker.run();
  }

  @Override public void handleEvent(Event event) {
    TimePickerEvent timePickerEvent = (TimePickerEvent) event;
    switch (((TimePickerEvent.Type) timePickerEvent.type).ordinal()) {
      case 0:
        // Leaves booked false so getTransition returns the stored transition rather than
        // RIGHT_TO_LEFT.
        exitMode = PresentedScreen.ExitMode.EXIT;
        booked = false;
        refreshView(false);
        break;
      case 1:
        // Only a valid selection is passed on. booked makes getTransition return
        // RIGHT_TO_LEFT while the screen is dismissed.
        if (timeBounds.isValid(selectedTime)) {
          onTimeChanged.accept(selectedTime);
          booked = true;
          refreshView(true);
        }
        break;
      case 2:
        selectedTime = (Long) timePickerEvent.payload;
        // An out-of-range value from the view is replaced by 0 before the toggles are recomputed.
        if (!timeBounds.isValid(selectedTime)) {
          selectedTime = 0;
        }
        updateToggles();
        break;
      case 3:
        // Goes through setSelectedTime, so an unchanged value dispatches nothing.
        setSelectedTime(TimeBounds.toMinute(timeSource.currentTime() + 300000L));
        break;
    }
  }

  @Override public void bindData(Data source) {
    final AppComponent component = (AppComponent) source;
    ViewModelOwner viewContext = component.host.viewModelOwner();
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    presenter = new TimePickerModel(viewContext);
  }

  public final void setSelectedTime(long time) {
    if (selectedTime != time) {
      selectedTime = time;
      dispatch(messageFactory.apply(TimePickerAction.Type.SET_TIME, time));
      updateToggles();
    }
  }

  public final void updateToggles() {
    if (isBookEnabled != timeBounds.isValid(selectedTime)) {
      isBookEnabled = !isBookEnabled;
      dispatch(messageFactory.apply(TimePickerAction.Type.ENABLE_BOOK, isBookEnabled));
    }

    // Reset is only useful while the selection differs from five minutes ahead of now.
    boolean selectedToCurrent = selectedTime == TimeBounds.toMinute(timeSource.currentTime() + 300000L);
    // Equal values mean the flag disagrees with !selectedToCurrent: for example, a selection of
    // exactly now plus five minutes with reset enabled flips it to disabled.
    if (isResetEnabled == selectedToCurrent) {
      isResetEnabled = !selectedToCurrent;
      dispatch(messageFactory.apply(TimePickerAction.Type.ENABLE_RESET, isResetEnabled));
    }
  }

  public final void updateTimezoneHint() {
    // Only a LocalTimeSource shows the hint, and only while the recorded offset differs from the
    // source's current one.
    if (timeSource instanceof LocalTimeSource
     && lastTimezoneOffset != timeSource.timezoneOffset()) {
      dispatch(messageFactory.apply(TimePickerAction.Type.SET_LOCAL_TIME_HINT, timeSource.timezoneHint()));
    }
  }

  public final void updateBounds() {
    // The lower bound uses this instance's minOffset, while the upper bound uses the static
    // maxOffset.
    long min = TimeBounds.toMinute(timeBounds.timeSource.currentTimeMillis() + timeBounds.minOffset);
    long max = TimeBounds.toMinute(timeBounds.timeSource.currentTimeMillis() + TimeBounds.maxOffset);
    TimePickerAction.TimeRange range = new TimePickerAction.TimeRange(min, max);
    dispatch(messageFactory.apply(TimePickerAction.Type.SET_TIME_BOUNDS, range));

    // A selection earlier than min moves to min and one later than max moves to max, each through
    // setSelectedTime so the toggles follow.
    if (TimeBounds.toMinute(selectedTime) < min) {
      setSelectedTime(min);
    } else if (TimeBounds.toMinute(selectedTime) > max) {
      setSelectedTime(max);
    }
  }

  @Override public void onTimezoneChanged(SystemMonitor.TimezoneEvent event) {
    // Order matters: shift the selection by the previous offset, record the new one, clamp it to
    // the new bounds, then compare offsets for the hint.
    if (event == SystemMonitor.TimezoneEvent.TIMEZONE) {
      long previousOffset = lastTimezoneOffset;
      lastTimezoneOffset = TimezoneProvider.offset();
      setSelectedTime(TimeUtils.adjustForTimezone(selectedTime, previousOffset));
      updateBounds();
      updateTimezoneHint();
    }
  }

  @Override public Navigator.Transition getTransition() {
    return booked ? Navigator.Transition.RIGHT_TO_LEFT : (Navigator.Transition) transition;
  }

  @Override public void onStop() {
    // Removing the ticker from the handler stops it from rescheduling itself.
    disposables.clear();
    host.handler().removeCallbacks(ticker);
  }

  public void refreshView(boolean bookPressed) {
    // Closes the screen whatever bookPressed is.
    close();
  }

  // Refreshes the bounds and reschedules itself at the start of the next minute.
  public class MinuteTicker implements Runnable {
    @Override public void run() {
      updateBounds();

      // Example: at 45,000 ms past the minute, the delay is 15,000 ms, so the next run falls on
      // the next minute boundary.
      long elapsed = timeSource.currentTimeMillis() % 60000L;
      long delayMillis = 60000L - elapsed;
      host.handler().postDelayed(this, delayMillis);
    }
  }

}
