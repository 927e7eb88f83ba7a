/*
 * Checks and requests Android runtime permissions for four permission types. It remembers in
 * settings, under "requestedPermissions", which permissions were asked for. requestPermission
 * records the ask and then either queues it at once or waits on activitySource for the first
 * present activity. enqueueRequest keeps one pending entry per permission and request code and
 * opens the system dialog; onRequestPermissionsResult later matches the system's answer to those
 * entries. permissionSubject completes once fine location is granted, which is checked at
 * construction and after each result.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.screens.PreferenceKeys;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import platform.PermissionChecker;
import prefs.PreferenceHelper;
import storage.SettingsStore;

public class PermissionManager extends PermissionChecker {

    public final Context context;
    public final SettingsStore settings;
    /**
     * Requests sent to the system and not yet answered, matched on permission name and request
     * code.
     */
    public final List<PendingRequest> pendingRequests = new LinkedList<>();
    /**
     * Completes when fine location is granted; a CompletableSubject terminates once, so later
     * onComplete calls change nothing.
     */
    public final io.reactivex.subjects.CompletableSubject permissionSubject = io.reactivex.subjects.CompletableSubject.create();
    /**
     * Current activity or null; while it is null, checkPermission returns 3 and requests are
     * deferred.
     */
    public Activity activity;
    public io.reactivex.Observable<Optional<Activity>> activitySource;

    public PermissionManager(Context context, SettingsStore settings) {
        this.context = context;
        this.settings = settings;
        // A location grant that already exists completes permissionSubject immediately.
        completeIfLocationGranted();
    }

    // 1: granted, 2: may be requested, 3: no activity yet, 4: requested before and no rationale is shown
    @Override
    public int checkPermission(Permission type) {
        String permission = permissionFor(type);
        // Before Android M, gallery and call-phone count as granted whatever the check says. A
        // granted permission is also dropped from the requested set, so after a later revocation
        // it reports 2 again rather than 4.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ||
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (type == Permission.GALLERY || type == Permission.CALL_PHONE))) {
            removeRequested(permission);
            return 1;
        } else if (activity == null) {
            return 3;
        } else if (PreferenceHelper.getMap(settings, "requestedPermissions", PreferenceKeys.permissionsKey).containsKey(permission)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                !activity.shouldShowRequestPermissionRationale(permission)) {
                return 4;
            }
        }
        return 2;
    }

    @Override
    public void requestPermission(Permission type, Consumer<Boolean> callback) {
        String permission = permissionFor(type);
        int requestCode = 0;
        // Request codes 10 to 13 follow enum order, so READ_EXTERNAL_STORAGE gets 10 and
        // CALL_PHONE gets 13; any other ordinal keeps 0.
        switch (type.ordinal()) {
            case 0:
                requestCode = 10;
                break;
            case 1:
                requestCode = 11;
                break;
            case 2:
                requestCode = 12;
                break;
            case 3:
                requestCode = 13;
                break;
        }
        // The ask is recorded before any dialog appears, so checkPermission treats it as requested
        // from now on, even while the request waits for an activity.
        PreferenceHelper.put(settings, "requestedPermissions", permission, "true", PreferenceKeys.permissionsKey);
        // take(1) ends the subscription after the first present activity, so a deferred request is
        // queued once through PermissionRequestCallback.
        if (activity == null) {
            // Wait for the first available activity before asking
            activitySource
                .filter(act -> act.isPresent())
                .take(1L)
                .subscribe(new PermissionRequestCallback(this, permission, requestCode, callback));
        } else {
            enqueueRequest(permission, requestCode, callback);
        }
    }

    public final void removeRequested(String permission) {
        // Reads the whole map, removes the entry and writes the whole map back; a permission that
        // is absent still causes a write of the unchanged map.
        Map requested = PreferenceHelper.getMap(settings, "requestedPermissions", PreferenceKeys.permissionsKey);
        requested.remove(permission);
        PreferenceHelper.putMap(settings, "requestedPermissions", requested);
    }

    public final void completeIfLocationGranted() {
        boolean location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (location) {
            permissionSubject.onComplete();
        }
    }

    @Override
    public boolean onPermissionsGranted() {
        // The base class decides whether permissions count as granted; only a true result
        // completes permissionSubject.
        boolean result = super.onPermissionsGranted();
        if (result) {
            permissionSubject.onComplete();
        }
        return result;
    }

    public final String permissionFor(Permission type) {
        switch (type.ordinal()) {
            case 0:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            case 1:
                return Manifest.permission.CAMERA;
            case 2:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            case 3:
                return Manifest.permission.CALL_PHONE;
            default:
                return "";
        }
    }

    public final void enqueueRequest(String permission, int requestCode, Consumer<Boolean> callback) {
        // A request with the same permission and code that is already pending is not sent again.
        // Only the first caller's callback is kept and hears the answer.
        boolean hasRequest = false;
        for (PermissionManager.PendingRequest request : pendingRequests) {
            if (request.permission.equals(permission) && request.requestCode == requestCode) {
                hasRequest = true;
                break;
            }
        }
        if (!hasRequest) {
            pendingRequests.add(new PermissionManager.PendingRequest(permission, requestCode, callback));
            ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
        }
    }

    /**
     * The system's answer to request code requestCode: each pending request with that code leaves
     * the list, and its callback hears whether its permission was granted (an interrupted request,
     * with empty arrays, counts as denied).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches are collected first and removed afterward, because removing from the list while
        // iterating over it would throw ConcurrentModificationException.
        List<PendingRequest> answered = new LinkedList<>();
        for (PendingRequest request : pendingRequests) {
            if (request.requestCode == requestCode) {
                answered.add(request);
            }
        }
        pendingRequests.removeAll(answered);
        for (PendingRequest request : answered) {
            boolean granted = false;
            // The loop stops at the shorter array, and if a permission appears more than once the
            // last entry decides. For example, code 11 with permissions [CAMERA] and results
            // [PERMISSION_GRANTED] gives true. An empty pair of arrays leaves granted false.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (permissions[i].equals(request.permission)) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            request.callback.accept(granted);
        }
        // This runs after every result, granted or not, so a location grant completes
        // permissionSubject.
        onPermissionsGranted();
    }

    /**
     * One outstanding system request and the callback waiting for its answer.
     */
    public class PendingRequest {
        public final String permission;
        public final int requestCode;
        public final Consumer<Boolean> callback;

        public PendingRequest(String permission, int requestCode, Consumer callback) {

            this.permission = permission;
            this.requestCode = requestCode;
            this.callback = callback;
        }
    }

}
