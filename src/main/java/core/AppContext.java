/*
 * A plain bundle passed to presenters and managers, made of a Services holder and a Clock.
 * Services keeps Providers rather than instances, so each service is obtained when a caller
 * invokes get(), not when the context is built.
 */
package core;

import javax.inject.Provider;

import network.ApiService;

import util.Clock;

/**
 * What presenters and managers reach of the running app: its services and its clock.
 */
public class AppContext {
	public final Services services;
	public final Clock clock;

	public AppContext(Services services, Clock clock) {
		this.services = services;
		this.clock = clock;
	}

	/** Providers of the app's services. */
	public static class Services {
		public final Provider<CardService> cardServiceProvider;
		public final Provider<ApiService> apiServiceProvider;

		public Services(Provider<CardService> cardServiceProvider, Provider<ApiService> apiServiceProvider) {
			this.cardServiceProvider = cardServiceProvider;
			this.apiServiceProvider = apiServiceProvider;
		}
	}
}
