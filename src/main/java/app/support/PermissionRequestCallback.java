/*
 * Carries out the deferred half of PermissionManager.requestPermission: when activitySource emits
 * the first present activity, it queues the stored request. The emitted value is ignored, and
 * enqueueRequest reads the manager's activity field instead.
 */
package app.support;

import java.util.function.Consumer;

public final class PermissionRequestCallback implements io.reactivex.functions.Consumer {
    public final PermissionManager manager;
    public final String permission;
    public final int requestCode;
    public final Consumer callback;

    public PermissionRequestCallback(PermissionManager manager, String permission, int requestCode, Consumer callback) {

        this.manager = manager;
        this.permission = permission;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object act) {
        manager.enqueueRequest(permission, requestCode, callback);
    }
}
