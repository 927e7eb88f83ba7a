/*
 * Drives the settings screen. The constructor hides most controls, createEvents merges toggle and
 * PIN events into one UpdateEvent stream, and onAction applies incoming SettingsActionEvents to
 * SettingsViewModel properties. The view model comes from createState and is cast to
 * SettingsViewModel on each access. optionsByToggle links the two directions: onAction case 2
 * fills it, and ProcessOperationMapper reads it when the primary or secondary toggle fires.
 */
package app.settings;

import app.ui.event.UpdateEvent;

import viewmodel.PropertyFactory;

import viewmodel.ViewModel;

import util.Pair;

import presenter.Action;

import presenter.PresenterContext;

import inputs.PinValueMapper;

import io.reactivex.Observable;

import java.util.function.Supplier;

import java.util.Arrays;

import java.util.Collections;

import java.util.HashMap;

import java.util.List;

import java.util.Map;

import app.wallet.menu.ActionMapper;

import modes.ModeUtil;

import settingsflow.SettingsActionEvent;

import sources.SettingsSource;

import base.BasePresenter;

import factories.SettingsEventFactory;

import merge.EventMerger;

import options.ToggleOption;

import mappers.SourceRef;

public class SettingsPresenter extends BasePresenter {

    /**
     * A fresh map is built for each non-null options action, so it holds only the latest
     * assignment. It stays null until the first such action arrives.
     */
    public Map<PropertyFactory.Property, ToggleOption> optionsByToggle;

    /**
     * Sets the initial state: the mode selector, the production toggle and all option toggles
     * start hidden. The pinEnabled text is read lazily from the texts source through SourceRef
     * kind 12, and pinField's value is set to true.
     */
    public SettingsPresenter(PresenterContext context) {
        super(context);

        ((SettingsViewModel) viewModel).modeSelector.setVisible(false);
        ((SettingsViewModel) viewModel).prodToggle.setVisible(false);
        ((SettingsViewModel) viewModel).pinEnabled.value.setSupplier(new SourceRef(texts(), 12));
        ((SettingsViewModel) viewModel).pinField.value.set(true);

        ((SettingsViewModel) viewModel).primaryToggle.setVisible(false);
        ((SettingsViewModel) viewModel).secondaryToggle.setVisible(false);
        ((SettingsViewModel) viewModel).optionsToggle.setVisible(false);
    }

    @Override
    public Observable<UpdateEvent> createEvents() {
        EventMerger.Builder builder = new EventMerger.Builder<>(SettingsEventFactory.SETTINGS_EVENTS);

        // firstToggle events are emitted as EXIT updates.
        builder.bind(((SettingsViewModel) viewModel).firstToggle.events, UpdateEvent.Type.EXIT);

        // pinField events pass through PinValueMapper in doOnNext, then SHOW_UPDATE_ACTION
        // maps them.
        Observable pinEvents = ((SettingsViewModel) viewModel).pinField.events.doOnNext(new PinValueMapper(this)).map(ActionMapper.SHOW_UPDATE_ACTION);
        builder.sources.add(pinEvents);

        // Mappers of kind 0 and kind 1 look up the option bound to the primary and secondary
        // toggles at click time, not when the stream is built.
        Observable primaryEvents = ((SettingsViewModel) viewModel).primaryToggle.events.map(new ProcessOperationMapper(this, 0));
        builder.sources.add(primaryEvents);

        Observable secondaryEvents = ((SettingsViewModel) viewModel).secondaryToggle.events.map(new ProcessOperationMapper(this, 1));
        builder.sources.add(secondaryEvents);

        return builder.build();
    }

    @Override
    public void onAction(Action a) {
        Action action = (SettingsActionEvent) a;
        // Branches on the enum ordinal of the action type, so reordering SettingsActionEvent.Type
        // changes which case runs. Ordinals above 6 do nothing.
        int ordinal = ((SettingsActionEvent.Type) action.type).ordinal();
        boolean visibility;
        Pair pinSuppliers;

        switch (ordinal) {
            case 0:
                SettingsActionEvent.Payload payload = (SettingsActionEvent.Payload) action.payload;
                SettingsSource source = texts();
                // Mode ordinal 1 ignores the payload's suppliers and uses texts entries 15 and 16
                // instead; every other mode takes payload.primary and payload.secondary. Each
                // toggle is then shown only if its supplier is non-null and returns non-null when
                // called once here.
                if (ModeUtil.ordinalOf(payload.mode) != 1) {
                    pinSuppliers = new Pair<>(payload.primary, payload.secondary);
                } else {
                    pinSuppliers = new Pair<>(new SourceRef(source, 15), new SourceRef(source, 16));
                }

                ((SettingsViewModel) viewModel).pinToggle.value.setSupplier((Supplier) pinSuppliers.first);
                ((SettingsViewModel) viewModel).pinToggle.setVisible(pinSuppliers.first != null && ((Supplier) pinSuppliers.first).get() != null);
                ((SettingsViewModel) viewModel).demoToggle.value.setSupplier((Supplier) pinSuppliers.second);
                ((SettingsViewModel) viewModel).demoToggle.setVisible(pinSuppliers.second != null && ((Supplier) pinSuppliers.second).get() != null);
                break;
            case 1:
                visibility = (Boolean) action.payload;
                ((SettingsViewModel) viewModel).optionsToggle.setVisible(visibility);
                break;
            case 2:
                // A null list leaves the previous map and the toggle labels as they were.
                List<ToggleOption> options = (List<ToggleOption>) action.payload;
                if (options == null) {
                    return;
                }
                optionsByToggle = new HashMap<>();

                List<PropertyFactory.Property> toggles;

                // A single option uses only primaryToggle. Two or more use the list
                // [secondaryToggle, primaryToggle], so option 0 goes to the secondary toggle and
                // option 1 to the primary, and options at index 2 and above get no toggle.
                if (options.size() == 1) {
                    toggles = Collections.singletonList(((SettingsViewModel) viewModel).primaryToggle);
                } else {
                    toggles = Arrays.asList(((SettingsViewModel) viewModel).secondaryToggle, ((SettingsViewModel) viewModel).primaryToggle);
                }

                ((SettingsViewModel) viewModel).primaryToggle.setVisible(false);
                ((SettingsViewModel) viewModel).secondaryToggle.setVisible(false);
                // Walks from the last option down. For example, with three options index 2 is
                // skipped because toggles holds only two entries, then index 1 goes to
                // primaryToggle and index 0 to secondaryToggle. Both toggles were just hidden, so
                // with a single option the secondary one stays hidden.
                int index = options.size() - 1;

                // Options without a matching toggle are skipped.
                while (index >= 0) {
                    if (toggles.size() <= index) {
                        --index;
                        continue;
                    }

                    ToggleOption option = options.get(index);
                    String label = null;
                    // Option ordinals 1 and 2 share the complete label. An ordinal with no case
                    // leaves label null, which hides the toggle but still records the option in
                    // the map.
                    switch (option.ordinal()) {
                        case 0:
                            label = strings().sendLabel();
                            break;
                        case 1:
                        case 2:
                            label = strings().completeLabel();
                            break;
                        case 3:
                            label = strings().passwordLabel();
                            break;
                        case 4:
                            label = texts().recoverLabel();
                            break;
                        case 5:
                            label = strings().feedbackLabel();
                            break;
                        case 6:
                            label = strings().dateLabel();
                            break;
                        case 7:
                            label = strings().timeLabel();
                            break;
                        case 8:
                            label = strings().serverLabel();
                            break;
                        case 9:
                            label = texts().pinLabel();
                            break;
                        case 10:
                            label = strings().debugLabel();
                            break;
                    }

                    toggles.get(index).setVisible(label != null);
                    toggles.get(index).value.set(label);
                    optionsByToggle.put(toggles.get(index), option);

                    --index;
                }

                break;
            case 3:
                // A null text clears the production toggle and hides it.
                String text = (String) action.payload;
                ((SettingsViewModel) viewModel).prodToggle.value.set(text);
                ((SettingsViewModel) viewModel).prodToggle.setVisible(text != null);
                break;
            case 4:
                // The same flag shows or hides both the PIN field and its enabled label.
                visibility = (Boolean) action.payload;
                ((SettingsViewModel) viewModel).pinField.setVisible(visibility);
                ((SettingsViewModel) viewModel).pinEnabled.setVisible(visibility);
                break;
            // Cases 5 and 6 set the mode selector to demo or production and make it visible; no
            // case here hides it again.
            case 5:
                ((SettingsViewModel) viewModel).modeSelector.value.set(SettingsView.Mode.DEMO_MODE_ENABLED);
                ((SettingsViewModel) viewModel).modeSelector.setVisible(true);
                break;
            case 6:
                ((SettingsViewModel) viewModel).modeSelector.value.set(SettingsView.Mode.PROD_MODE_ENABLED);
                ((SettingsViewModel) viewModel).modeSelector.setVisible(true);
                break;
        }
    }

    @Override
    public ViewModel createState() {
        return new SettingsViewModel(this);
    }
}
