/*
 * Lets an Activity pick an image from the camera or a document picker, then sends every picked URI
 * through a crop screen before reporting it. pick starts the camera (request 1) or gallery
 * (request 2). The host Activity must forward its activity results to handleActivityResult, which
 * turns either result into a crop request 203. When the crop succeeds, it hands a UriMediaItem to
 * resultListener. maxSize and fixedAspect shape the crop options, and CameraFiles supplies the
 * capture file and keeps its path between calls.
 */
package app.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.camera.CameraFiles;
import app.files.TempFiles;
import app.media.MediaItem;
import app.screens.ImagePicker;
import app.support.UriMediaItem;

import com.multibrains.taxi.passenger.traevaldivia.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.util.function.Consumer;

import java.io.File;

public final class ImageSelector implements ImagePicker {

    public final Activity activity;
    /**
     * Side length in pixels requested for the cropped output; zero or below leaves the crop output
     * size unset.
     */
    public final int maxSize;
    /**
     * When true the crop screen is locked to a 1:1 aspect ratio.
     */
    public final boolean fixedAspect;

    /**
     * Receives the cropped image; if it is null when a crop finishes, the result is dropped.
     */
    public Consumer<MediaItem<?>> resultListener;

    // Bit 2 of defaultsMask selects the default size, bit 4 the default fixed aspect.
    public ImageSelector(Activity activity, int maxSize, boolean fixedAspect, int defaultsMask) {

        // Example: defaultsMask 6 gives size 512 and aspect true whatever the arguments, mask 2
        // gives 512 with the fixedAspect argument, and mask 0 keeps both arguments.
        int size = (defaultsMask & 2) != 0 ? 512 : maxSize;
        boolean aspect = (defaultsMask & 4) != 0 ? true : fixedAspect;

        this.activity = activity;
        this.maxSize = size;
        this.fixedAspect = aspect;
    }

    /**
     * Uses the arguments as given, with no default overrides.
     */
    public ImageSelector(Activity activity, int maxSize, boolean fixedAspect) {

        this.activity = activity;
        this.maxSize = maxSize;
        this.fixedAspect = fixedAspect;
    }

    /**
     * Stored as a raw Consumer and read only when a crop result arrives, so it must be set before
     * then.
     */
    @Override
    public void setResultListener(Consumer listener) {

        this.resultListener = listener;
    }

    @Override
    public void pick(PickResult option) {

        // A null option does nothing.
        if (option == null) {
            return;
        }

        switch (option) {
            case CAMERA: {
                PackageManager packageManager = activity.getPackageManager();
                // Without a camera feature the call returns silently, with no toast.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ComponentName component = intent.resolveActivity(packageManager);
                    if (component != null) {
                        // If no capture file can be created, the intent is not launched and no
                        // message is shown.
                        File file = CameraFiles.createImageFile(activity);
                        if (file != null) {
                            // The authority is the package name plus .fileprovider, and
                            // handleActivityResult rebuilds the same authority for request 1, so
                            // both must match the declared FileProvider.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Read plus write URI permission, so the camera app can
                            // write the photo into the output URI.
                            activity.grantUriPermission(component.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Request code 1: camera capture
                            activity.startActivityForResult(intent, 1);
                        }
                    } else {
                        Toast.makeText(activity, R.string.General_Toast_CameraAppNotFound, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }

            case GALLERY: {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                ComponentName component = intent.resolveActivity(activity.getPackageManager());
                // On Android 11 and above, package visibility rules can make resolveActivity
                // return null even when a picker exists, so the launch is still attempted there
                // and a missing handler is caught below.
                if (component == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Toast.makeText(activity, R.string.General_Toast_GalleryAppNotFound, Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Request code 2: gallery pick
                        activity.startActivityForResult(intent, 2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, R.string.General_Toast_GalleryAppNotFound, Toast.LENGTH_LONG).show();
                        CameraFiles.log.warn(e,
                                "Error occurred when capturing image from gallery: ActivityNotFoundException resolveActivity = "
                                + component);
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles request codes 1, 2 and 203; an OK result with any other code is ignored, while a
     * failure with any code is logged.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        UriMediaItem image = null;

        // A cancel is ignored without logging, and any other code is logged as an error.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode != Activity.RESULT_CANCELED) {
                // For a failed crop, the library's result extra supplies the error to log when it
                // is present.
                if (requestCode == 203) {
                    CropImageView.CropResult cropResult;
                    if (data != null) {
                        cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    } else {
                        cropResult = null;
                    }
                    if (cropResult != null) {
                        CameraFiles.log.warn(cropResult.error, "Error on crop image");
                    } else {
                        CameraFiles.log.error(new RuntimeException(
                                "Error on crop image. activityResult is null. resultCode = " + resultCode));
                    }
                } else {
                    CameraFiles.log.error(new RuntimeException(
                            "Error on crop image. resultCode = " + resultCode));
                }
            }
        } else if (requestCode != 1 && requestCode != 2) {
            // Request code 203: result of the crop screen
            if (requestCode == 203 && data != null) {
                CropImageView.CropResult cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                Uri original = cropResult.originalUri;
                // The source image is not needed once it is cropped, so the original URI is passed
                // to TempFiles.delete twice, with the file-provider photo prefix and with the
                // cache directory path.
                TempFiles.delete(activity, original, "fileprovider/photos/TMP_PHOTO_");
                TempFiles.delete(activity, original, activity.getCacheDir().getPath());
                Uri cropped = cropResult.uri;
                // Only this branch sets image, so the listener fires only after a successful crop.
                image = new UriMediaItem(activity.getApplicationContext(), cropped, true);
            }
        } else {
            Uri uri;
            // The camera wrote to EXTRA_OUTPUT and returns no data URI, so the URI is rebuilt from
            // CameraFiles.currentPhotoPath, which must still name the capture file.
            if (requestCode == 1) {
                String authority = activity.getPackageName() + ".fileprovider";
                File file = new File(CameraFiles.currentPhotoPath);
                uri = FileProvider.getUriForFile(activity, authority, file);
            } else if (requestCode == 2) {
                // Request 2 relies on the document picker returning its chosen URI in data.
                uri = data.getData();
            } else {
                uri = null;
            }

            if (uri != null) {
                CropImageOptions options = new CropImageOptions();
                options.b0 = false;
                if (fixedAspect) {
                    options.aspectRatioX = 1;
                    options.aspectRatioY = 1;
                    options.fixAspectRatio = true;
                }
                // Example: maxSize 512 requests a 512 by 512 output.
                if (maxSize > 0 && maxSize > 0) {
                    options.outputRequestWidth = maxSize;
                    options.outputRequestHeight = maxSize;
                    options.outputRequestSizeOptions = 3;
                }
                // A fresh file receives the cropped output; if none can be created, outputUri is
                // left unset.
                File file = CameraFiles.createImageFile(activity);
                if (file != null) {
                    options.outputUri = Uri.fromFile(file);
                }
                options.validate();
                options.validate();

                // The crop screen is started directly with the library's extra keys, and its
                // result comes back here as request 203.
                Intent cropIntent = new Intent();
                cropIntent.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                activity.startActivityForResult(cropIntent, 203);
            }
        }

        if (image != null) {
            Consumer listener = this.resultListener;
            if (listener != null) {
                listener.accept(image);
            }
        }
    }
}
