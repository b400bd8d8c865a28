/*
 * Lets the signed-in customer change profile fields and photo. onCreate calls callAPI, and its
 * get_deailts reply fills the three text fields and downloads the current photo with Glide. The
 * downloaded bitmap is saved to internal storage and kept in profileImageFile. Picking a new photo
 * through EasyImage sets imagePicked and replaces that file, and the download callback checks the
 * flag so a late download cannot overwrite the pick. On update, the validated fields go to
 * WebService.userUpdateProfile together with profileImageFile, and an update_register reply stores
 * the new name and photo before closing.
 */
package com.selbeno;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dataresponse.DataResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import model.CustomerDetailsData;
import model.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import storage.LocalStorage;

import valronor.UniveralObject;

import utils.ValidationMethod;

import webservice.WebService;

/**
 * Profile editor. It loads the customer's details on open, lets the user change name, email,
 * mobile and photo, and sends them with the image file in profileImageFile.
 */
public class EditProfile extends AppCompatActivity implements View.OnClickListener,
        DataResponse<UniveralObject> {

    private TextView tvVerifyEmail, tv_header_title;

    private ImageView ivuploadUserImg, iv_back, ivProfileImg;
    private Button btnUpdate;

    private EditText edtFullName, edtEmailAddress, edtPhoneNumber;

    /**
     * Trimmed form values captured at submit time and used only to build the update request.
     */
    String strFullName, strEmail, strPhone;
    /**
     * Request code passed with the runtime camera permission request in selectImage.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    /**
     * The file sent with the update. It is set by the persisted download or by a picked photo, and
     * once a photo is picked the download no longer replaces it.
     */
    private File profileImageFile;

    /**
     * Set true on the first successful pick and never reset, so onResourceReady ignores any
     * download that finishes afterwards.
     */
    private boolean imagePicked;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_profile_layout);


        edtFullName = findViewById(R.id.edtFullName);
        edtEmailAddress = findViewById(R.id.edtEmailAddress);
        edtPhoneNumber = findViewById(R.id.edtPhoneNumber);

        ivuploadUserImg = findViewById(R.id.ivuploadUserImg);
        ivProfileImg = findViewById(R.id.ivProfileImg);

        iv_back = findViewById(R.id.iv_back);
        tv_header_title = findViewById(R.id.tvHeaderName);
        btnUpdate = findViewById(R.id.btnUpdate);

        // The details request starts before the listeners are attached. Its reply fills the fields
        // later through onSuccess.
        callAPI();


        tv_header_title.setText("Edit Profile");
        iv_back.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        ivuploadUserImg.setOnClickListener(this);
    }


    private void callAPI() {
        try {
            JSONObject customerDetailsParam = new JSONObject();
            // Only the stored customer id is sent, and the first entry of the returned data fills
            // the form.
            customerDetailsParam.put("cus_id", LocalStorage.getCustomerId(EditProfile.this));
            Log.e("bannerParam", customerDetailsParam.toString());
            WebService.getcustomerdetails(EditProfile.this, customerDetailsParam.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ivuploadUserImg:
                selectImage();
                break;

            case R.id.btnUpdate:

                strFullName = edtFullName.getText().toString().trim();
                strEmail = edtEmailAddress.getText().toString().trim();
                strPhone = edtPhoneNumber.getText().toString().trim();

                // Checks stop at the first failure and show one toast. The order is name, email
                // presence, email format via ValidationMethod, phone presence, then phone length.
                if (strFullName.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Full Name", Toast.LENGTH_SHORT).show();
                } else if (strEmail.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Email", Toast.LENGTH_SHORT).show();
                } else if (!ValidationMethod.emailValidation(strEmail)) {
                    Toast.makeText(getApplicationContext(), "Pl a ease Enter Valid Email Id!", Toast.LENGTH_SHORT).show();
                } else if (strPhone.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Phone Number!", Toast.LENGTH_SHORT).show();
                } else if (strPhone.length() < 6 || strPhone.length() > 10) {
                    Toast.makeText(getApplicationContext(), "Phone Number Not Valid!", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject editProfileParam = new JSONObject();
                    try {

                        editProfileParam.put("cus_id", LocalStorage.getCustomerId(EditProfile.this));
                        editProfileParam.put("name", strFullName);
                        editProfileParam.put("email", strEmail);
                        editProfileParam.put("mobile", strPhone);
                        Log.e("editProfileParam ", editProfileParam.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // profileImageFile is null if neither the photo download nor a pick has
                    // completed.
                    WebService.userUpdateProfile(EditProfile.this, editProfileParam.toString(), this, profileImageFile);

                }
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {
            case "update_register":
                // The update reply is read as LoginData, and its first data entry carries the
                // saved name and photo URL.
                LoginData updateRegisterData = (LoginData) object.response;
                Log.e("updateRegisterData", "getMessage: " + updateRegisterData.getMessage());
                // If the data list is empty, the exception is logged after the toast. The screen
                // then stays open and the stored name and photo are left unchanged.
                try {
                    Toast.makeText(getApplicationContext(), "" + updateRegisterData.getMessage(), Toast.LENGTH_SHORT).show();

                    LocalStorage.setFullName(EditProfile.this, updateRegisterData.getData().get(0).getName());
                    LocalStorage.setProfileImg(EditProfile.this, updateRegisterData.getData().get(0).getProfile_img());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "get_deailts":
                CustomerDetailsData customerDetailsData = (CustomerDetailsData) object.response;
                Log.e("get_deailts", "getMessage: " + customerDetailsData.getMessage());

                Log.e("get_deailts", "getMessage: " + customerDetailsData.getData().get(0).getProfile_img());
                try {
                    // Only the first entry of the details list is used, both for the form and for
                    // the photo.
                    edtFullName.setText(customerDetailsData.getData().get(0).getName());
                    edtEmailAddress.setText(customerDetailsData.getData().get(0).getEmail());
                    edtPhoneNumber.setText(customerDetailsData.getData().get(0).getMobile());


                    // The current photo is fetched as a bitmap and copied into the files dir. That
                    // copy becomes profileImageFile, so an update without a new pick still sends an
                    // image file.
                    Glide.with(EditProfile.this)
                            .asBitmap()
                            .load(customerDetailsData.getData().get(0).getProfile_img())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                                    // A download that finishes after the user picked a photo is
                                    // dropped, which keeps the picked file and its preview.
                                    if (imagePicked) return;
                                    ivProfileImg.setImageBitmap(loadedImage);
                                    String fileUrl = customerDetailsData.getData().get(0).getProfile_img();
                                    // The local file name is the URL text after "images/". For
                                    // example, ".../images/u12.jpg" is saved as "u12.jpg" in the
                                    // files dir.
                                    String[] fileName = fileUrl.split("images/");
                                    profileImageFile = persistImage(loadedImage, fileName[1]);
                                    Log.e("FileURL", "imgUrl: " + String.valueOf(profileImageFile));
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        Log.e("onFaliure", "error: " + error);
    }

    private void selectImage() {

        // The permission prompt is requested on API 23 and above only when camera access is
        // missing. The chooser dialog is shown right away, without waiting for the answer.
        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                try {
                    if (options[item].equals("Take Photo")) {
                        // The type argument, 100 for camera and 200 for gallery, comes back as
                        // type in onImagePicked.
                        EasyImage.openCamera(EditProfile.this, 100);

                    } else if (options[item].equals("Choose from Gallery")) {
                        EasyImage.openGallery(EditProfile.this, 200);
                    } else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decodes the picker result and reports through one of the three callbacks
        // below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                //Some error handling
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                //Handle the image
                imagePicked = true;
                // Both sources are handled the same way: the picked file becomes the upload file
                // and is previewed with Glide.
                if (type == 100) {

                    profileImageFile = new File(imageFile.getAbsolutePath());
                    Log.e("imgUrl", "100:" + String.valueOf(profileImageFile));
                    Glide.with(EditProfile.this).load(imageFile.getAbsolutePath()).apply(new RequestOptions()).into(ivProfileImg);
                } else {
                    profileImageFile = new File(imageFile.getAbsolutePath());
                    Log.e("imgUrl", "200:" + String.valueOf(profileImageFile));
                    Glide.with(EditProfile.this).load(imageFile.getAbsolutePath()).apply(new RequestOptions()).into(ivProfileImg);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // For a cancelled camera capture, the file EasyImage reports, if there is one, is
                // deleted.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(EditProfile.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into internal storage under the given name,
     * overwriting any file with that name. On a write error it only logs and still returns the
     * File, which may then be missing or partial.
     */
    private File persistImage(Bitmap bitmap, String name) {
        File filesDir = getApplicationContext().getFilesDir();
        File imageFile = new File(filesDir, name);

        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return imageFile;
    }

}
