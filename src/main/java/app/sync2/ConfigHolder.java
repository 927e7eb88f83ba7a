/*
 * Wraps a CodeMapper so that it can be passed wherever a ConfigApi is expected.
 */
package app.sync2;

import app.data.source.ConfigApi;
import app.repository.CodeMapper;

public class ConfigHolder implements ConfigApi {
    public final CodeMapper config;

    public ConfigHolder(CodeMapper config) {
        this.config = config;
    }
}
