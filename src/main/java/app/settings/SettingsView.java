/*
 * Declares the widgets the settings screen exposes: navigator, state source, title output, mode
 * choice, toggles, stops output and route. It also declares the Mode enum, whose two values
 * SettingsPresenter sets on the mode selector.
 */
package app.settings;

import base.BaseView;

import widgets.ActionSource;

import widgets.ChoiceSource;

import widgets.Output;

import widgets.RouteSource;

import widgets.Source;

public interface SettingsView extends BaseView {

	ActionSource getNavigator();

	Source getState();

	Output getTitleText();

	ChoiceSource<Mode> getOptions();

	ActionSource getModeLabel();

	ActionSource getProdToggle();

	ActionSource getToggle();

	Output getDemoModeToggle();

	Output getStopsVisible();

	RouteSource getRoute();

	enum Mode {
		DEMO_MODE_ENABLED,
		PROD_MODE_ENABLED,
		;
	}
}
