/*
 * Builds the services that AppModule hands out lazily. Kind 0 yields a settings store over the
 * module's context; any other kind yields a PermissionManager that takes its settings from the
 * module's settings supplier.
 */
package app.support;

import java.util.function.Supplier;

import lifecycle.CurrentActivityConsumer;

public final class ServiceSupplier implements Supplier {
    public final int kind;
    public final AppModule module;

    public ServiceSupplier(AppModule module, int kind) {

        this.kind = kind;
        this.module = module;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new AndroidSettingsStore(module.context);
            default:
                PermissionManager permissionManager = new PermissionManager(module.context, module.settingsSupplier.get());
                (permissionManager.activitySource = module.activitySource).subscribe(new CurrentActivityConsumer(permissionManager));
                return permissionManager;
        }
    }
}
