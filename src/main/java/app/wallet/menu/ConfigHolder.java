/*
 * Holds the app environment that the menu reads its texts and card formatter from.
 */
package app.wallet.menu;

import screen.AppEnvironment;

public class ConfigHolder {
    public final AppEnvironment settings;

    public ConfigHolder(AppEnvironment settings) {
        this.settings = settings;
    }
}
