/*
 * Holds a RemoteConfig as a ConfigSource and exposes it through a public final field that is set
 * once.
 */
package app.providers;

import config.RemoteConfig;

import source.ConfigSource;

public class ConfigHolder implements ConfigSource {
    public final RemoteConfig config;

    public ConfigHolder(RemoteConfig config) {
        this.config = config;
    }
}
