/*
 * View contract for the onboarding screen: getters for the title, subtitle, icon and two buttons,
 * plus calls to show a step and to set progress from a step count and a fraction.
 */
package app.dispatch2;

import screen.ScreenView;

import widget.ButtonWidget;
import widget.LocalizedLabel;
import widget.TextWidget;

public interface OnboardingView extends ScreenView {

    void setProgress(int steps, float progress);

    ButtonWidget getPrimaryButton();

    LocalizedLabel getIcon();

    void showStep(int step);

    TextWidget getTitle();

    TextWidget getSubtitle();

    ButtonWidget getSecondaryButton();
}
