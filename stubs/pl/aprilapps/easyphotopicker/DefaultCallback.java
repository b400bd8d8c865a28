/*
 * Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker), not the library: what
 * EasyImage.handleActivityResult calls with the picked File, a failure or a cancel. type is the int given to
 * openCamera or openGallery.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
