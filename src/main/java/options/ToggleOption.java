/*
 * Enumerates the operation buttons. Labels are chosen by ordinal, so adding or reordering
 * constants shifts the label of every later one.
 */
package options;

/**
 * The operations the update / operations screen offers as buttons; SettingsPresenter labels them
 * by ordinal (COMPLETE and FINISH share a label).
 */
public enum ToggleOption {
	SEND,
	COMPLETE,
	FINISH,
	CHANGE_PASSWORD,
	RECOVER,
	FEEDBACK,
	DATE,
	TIME,
	SERVER,
	PIN,
	DEBUG
}
