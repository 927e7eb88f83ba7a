/*
 * Gives any Factory the ActorFactory type: of returns null and existing ActorFactory instances
 * unchanged, and copies any other Factory's four fields into a new one.
 */
package app.core;

import app.framework.Factory;

/** The app state handle under the name the step screens use (the one app.framework.Factory). */
public class ActorFactory<S, E> extends Factory<S, E> {
	public ActorFactory(S state, app.data.Data data, actor.Navigator navigator, app.framework.Settings settings) {
		super(state, data, navigator, settings);
	}

	/** The same handle as an ActorFactory (a new one sharing its state when it is a plain Factory). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <S, E> ActorFactory<S, E> of(Factory<S, E> factory) {
		if (factory == null || factory instanceof ActorFactory) {
			return (ActorFactory<S, E>) factory;
		}
		// The copy holds the same state, data, navigator and settings references, so both handles
		// share one state.
		return new ActorFactory<>(factory.state, factory.data, factory.navigator, factory.settings);
	}
}
