package app.screens;

import prefs.MapCodec;

/**
 * Codecs and keys of values the screens keep in the settings.
 */
public final class PreferenceKeys {
	/** Values of the "requestedPermissions" map (the text "true"). */
	public static final MapCodec<String> permissionsKey = String::valueOf;

	/** Builds the delete-account screen's messages: apply(kind, payload). */
	public static final java.util.function.BiFunction<Object, Object, app.action.ProfileCommand> COMMANDS = (kind, payload) -> new app.action.ProfileCommand((app.action.ProfileCommand.Kind) kind, payload);

	/** Builds the default-tip screen's messages: apply(kind, payload). */
	public static final java.util.function.BiFunction<Object, Object, app.amount.AmountCommand> MESSAGE_MAPPER = (kind, payload) -> new app.amount.AmountCommand((app.amount.AmountCommand.Type) kind, payload);

	/** Builds the onboarding view's steps from the screen's message: apply(type, info). */
	public static final java.util.function.BiFunction<Object, Object, actions.OnboardingViewAction> FACTORY = (type, payload) -> actions.OnboardingViewAction.of((app.ui.messages.OnboardingMessage.Type) type, payload);

	/** Builds the top-up screen's actions: apply(type, payload). */
	public static final java.util.function.BiFunction<Object, Object, actions.TopUpAction> topUp = (type, payload) -> new actions.TopUpAction((actions.TopUpAction.Type) type, payload);

	/**
	 * The payment method screen's view commands: a PaymentMethodsView.Property (by ordinal) and its value; and the
	 * saved-place form's events (a PlaceEditEvent.Type and its payload).
	 */
	public static final java.util.function.BiFunction<Object, Object, Object> DEFAULT = (property, value) -> property instanceof app.screenevents.PlaceEditEvent.Type
			? new actions.StoreDetailCommand((app.screenevents.PlaceEditEvent.Type) property, value)
			: new events.PaymentEvent(events.PaymentEvent.Type.values()[((Enum<?>) property).ordinal()], value);

	/** Builds the wallet screen's messages: apply(command, payload). */
	public static final java.util.function.BiFunction<Object, Object, app.messages.WalletMessage> WALLET_MESSAGES = (command, payload) -> new app.messages.WalletMessage((app.messages.WalletMessage.Command) command, payload);
}
