/*
 * Maps a toggle event to a PROCESS_CHOSEN_OPERATION UpdateEvent that carries the ToggleOption the
 * presenter assigned to that toggle. Kind 0 reads primaryToggle and any other kind reads
 * secondaryToggle. The map is read at event time, so the update sees the latest assignment, or
 * null when none was made for the toggle.
 */
package app.settings;

import app.ui.event.UpdateEvent;

import io.reactivex.functions.Function;

public final class ProcessOperationMapper implements Function {
    public final int kind;
	public final SettingsPresenter owner;

    public ProcessOperationMapper(SettingsPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

	@Override
	public final Object apply(Object t) {
		switch (kind) {
      case 0:
        return new UpdateEvent(UpdateEvent.Type.PROCESS_CHOSEN_OPERATION, owner.optionsByToggle.get(((SettingsViewModel) owner.viewModel).primaryToggle));
      default:
        return new UpdateEvent(UpdateEvent.Type.PROCESS_CHOSEN_OPERATION, owner.optionsByToggle.get(((SettingsViewModel) owner.viewModel).secondaryToggle));
    }
	}
}
