/*
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker, its 1.x static calls), not the library itself.
 * openCamera and openGallery start the system's camera or picker; handleActivityResult hands the image back as a
 * File: the camera writes into a file in the app's cache (shared through the FileProvider the manifest declares),
 * a gallery pick is copied into the cache. The caller's type and the camera file are kept in SharedPreferences,
 * so they survive the app being stopped while the camera is open.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private static final int REQ_CAMERA = 0x7A01;
    private static final int REQ_GALLERY = 0x7A02;
    private static final String KEY_PHOTO = "last_camera_photo";
    private static final String KEY_TYPE = "type";

    public static void openCamera(Activity activity, int type) {
        File photo = new File(imageDir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putString(KEY_PHOTO, photo.getAbsolutePath()).putInt(KEY_TYPE, type).commit();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".easyphotopicker.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).commit();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    /**
     * Does nothing for request codes that openCamera or openGallery did not use.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) {
            return;
        }
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (source == ImageSource.CAMERA) {
                file = lastlyTakenButCanceledPhoto(activity);
                if (file == null) {
                    throw new IOException("The camera wrote no photo");
                }
                prefs(activity).edit().remove(KEY_PHOTO).commit();
            } else {
                if (data == null || data.getData() == null) {
                    throw new IOException("The picker returned no image");
                }
                file = copyToCache(activity, data.getData());
            }
            callbacks.onImagePicked(file, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /**
     * The file of the last camera start that has not been handed back as picked, or null when there is none.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return new File(path);
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(imageDir(context), "picked_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private static File imageDir(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }
}
