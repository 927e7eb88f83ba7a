/*
 * A UI event of four types with a payload. The constants' order fixes the ordinals the presenter
 * reads.
 */
package app.events;

import events.UiEvent;

/** What the time picker view reports; TimePickerPresenter switches on the ordinals. */
public class TimePickerEvent extends UiEvent<TimePickerEvent.Type> {
	public enum Type {
		EXIT,
		BOOK,
		TIME_CHANGED,
		RESET
	}

	public TimePickerEvent(Type type, Object payload) {
		super(type, payload);
	}
}
