/*
 * Wraps runtime permission checks and requests. ask answers at once when checkPermission gives 1;
 * otherwise it requests the permission and relies on onRequestPermissionsResult to reach the
 * callback.
 */
package platform;

import java.util.function.Consumer;

/**
 * The runtime permissions the app asks for. checkPermission answers 1 (granted), 2 (may be asked),
 * 3 (no activity to ask from) or 4 (denied for good); requestPermission asks the system and hands
 * the answer to the callback once onRequestPermissionsResult receives it.
 */
public abstract class PermissionChecker {

	public abstract int checkPermission(Permission p);

	public abstract void requestPermission(Permission p, Consumer<Boolean> callback);

	/** Hands true to answer at once when p is granted, else asks for it and hands on the answer. */
	public void ask(Permission p, Consumer<Boolean> answer) {
		// Only code 1 answers synchronously; codes 2, 3 and 4 all go to requestPermission, which
		// decides what to hand back.
		if (checkPermission(p) == 1) answer.accept(true);
		else requestPermission(p, answer);
	}

	/** The activity's onRequestPermissionsResult is handed on here. */
	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	/** Called after the system answered: tells whether fine location is granted now. */
	public boolean onPermissionsGranted() {
		// Only LOCATION is checked here, whatever permission was asked for.
		return checkPermission(Permission.LOCATION) == 1;
	}

	public enum Permission {
		GALLERY,
		CAMERA,
		LOCATION,
		CALL_PHONE
	}
}
