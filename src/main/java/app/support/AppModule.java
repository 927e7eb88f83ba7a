/*
 * Holds the application context and the activity stream, and offers two lazily built services. The
 * settings store and the permission checker come from ServiceSupplier kinds 0 and 1, each wrapped
 * in a LazySupplier.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import java.util.Optional;
import java.util.function.Supplier;

import screen.AppEnvironment;
import platform.AppModuleContract;
import platform.PermissionChecker;
import storage.SettingsStore;
import util.LazySupplier;

public class AppModule implements AppModuleContract {

    /**
     * Field initializers run before the constructor body, so these suppliers exist before context
     * is set. Their get must not be called until construction finishes, because ServiceSupplier
     * reads module.context.
     */
    public final Supplier<SettingsStore> settingsSupplier = new LazySupplier<>(new ServiceSupplier(this, 0));
    public final io.reactivex.Observable<Optional<Activity>> activitySource;
    public final Supplier<PermissionChecker> permissionManagerSupplier = new LazySupplier<>(new ServiceSupplier(this, 1));
    public final Context context;

    public AppModule(Context context, String origin, AppEnvironment module, io.reactivex.Observable<Optional<Activity>> activities) {
        this.activitySource = activities;
        this.context = context;
    }

}
