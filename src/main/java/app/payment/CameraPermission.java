package app.payment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app may use the camera (the card scanner needs it). */
public class CameraPermission {
	public final Context context;

	public CameraPermission(Context context) {
		this.context = context;
	}

	public boolean isGranted() {
		return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}
}
