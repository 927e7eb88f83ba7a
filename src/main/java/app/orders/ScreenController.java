/*
 * Holds the wrapped controller whose settings PresentedScreen.configure reads.
 */
package app.orders;

import app.framework.Wrapper;

public class ScreenController {
    public final Wrapper<?, ?> controller;

    public ScreenController(Wrapper<?, ?> controller) {
        this.controller = controller;
    }
}
