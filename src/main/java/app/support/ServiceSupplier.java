package app.support;

import java.util.function.Supplier;

import lifecycle.CurrentActivityConsumer;

/**
 * kind 0 builds the settings store. Any other kind builds a PermissionManager wired to the
 * activity stream.
 */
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
                AppModule appModule = this.module;
                return new AndroidSettingsStore(appModule.context);
            default:
                AppModule appModule2 = this.module;
                PermissionManager permissionManager = new PermissionManager(appModule2.context, appModule2.settingsSupplier.get());
                (permissionManager.activitySource = appModule2.activitySource).subscribe(new CurrentActivityConsumer(permissionManager));
                return permissionManager;
        }
    }
}
