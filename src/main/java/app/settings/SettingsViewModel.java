/*
 * Holds the settings screen's bound properties. Each one is created with this view model and a
 * selector from ToggleMapper, SettingsMapper or FieldSelector that picks the view element it binds
 * to. SettingsPresenter creates this object in createState and reads and writes these fields
 * directly.
 */
package app.settings;

import toggling.ToggleMapper;

import viewmodel.MapProperty;

import viewmodel.ViewContext;

import base.BaseViewModel;

import preferences.SettingsMapper;

public class SettingsViewModel extends BaseViewModel<SettingsView> {

	public Property firstToggle;
	public ValueProperty pinToggle;
	public ValueProperty demoToggle;
	public ValueProperty prodToggle;
	public EnumProperty<SettingsView.Mode> modeSelector;
	public MapProperty optionsToggle;
	public TextProperty pinField;
	public ValueProperty pinEnabled;
	public Property primaryToggle;
	public Property secondaryToggle;

	public SettingsViewModel(ViewContext<SettingsView> context) {
		super(context);

		firstToggle = new Property(this, ToggleMapper.FIRST);
		pinToggle = new ValueProperty(this, SettingsMapper.PIN_TOGGLE);
		// Bound through NAVIGATOR, which reads SettingsView.getNavigator.
		demoToggle = new ValueProperty(this, FieldSelector.NAVIGATOR);
		prodToggle = new ValueProperty(this, ToggleMapper.PROD);
		modeSelector = new EnumProperty(this, SettingsMapper.MODE);
		optionsToggle = new MapProperty(this, FieldSelector.STATE);
		pinField = new TextProperty(this, ToggleMapper.PIN);
		pinEnabled = new ValueProperty(this, SettingsMapper.PIN_ENABLED);
		// Bound through TITLE_TEXT, which reads SettingsView.getTitleText.
		primaryToggle = new Property(this, FieldSelector.TITLE_TEXT);
		secondaryToggle = new Property(this, ToggleMapper.SECONDARY);

	}

}
