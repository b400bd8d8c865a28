/*
 * Collects a new customer's name, email, mobile number and password, checks them in a fixed order,
 * and asks the web service to send a mobile OTP. The service answers through onSuccess or
 * onFaliure. A positive result forwards the entered values plus the returned OTP to OTPScreen and
 * closes this screen. A profile photo can be taken or picked through EasyImage. It comes back in
 * onActivityResult, is shown in the round image view, and its file is kept in profileImageFile.
 */
package com.selbeno;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import model.GenerateOTPData;

import newmodel.GenerateMobileOTPData;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as the click listener for every tappable view it registers and as the DataResponse callback
 * that WebService reports back to.
 */
public class SignupActivity extends AppCompatActivity implements View.OnClickListener,DataResponse<UniveralObject> {
    private Button btnSubmit;
    private TextView tvHeaderName;
    private ImageView iv_back,ivuploadUserImg;
    private EditText edEnterFullName, edEnterEmail,edEnterMobile,edEnterPassword,edConfirmPassword;
    /**
     * False means the next tap on the toggle reveals the password in plain text; true means the
     * next tap masks it again.
     */
    private boolean checkShowHidePass =false;
    private ImageButton ivShowHidePass;
    private CircleImageView ivProfileImg;
    private CheckBox checkbox,checkboxTermsnConditions,checkboxPrivacyPolicy;
    /**
     * The five form values are read from the fields on every Submit tap, before validation.
     * onSuccess later reads them to fill the OTPScreen extras, so they must still hold the
     * submitted values when the service answers.
     */
    private String strFullname,strMobile,strOTP,strEmail,strCreatedDateTime,strPassword,strConfirmPassword;
    /**
     * Replaced each time EasyImage delivers a captured or picked image, pointing at that image's
     * path.
     */
    private File profileImageFile;

    /**
     * Request code sent with the runtime CAMERA permission request.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_layout);

        java.util.Date d = new Date();
        // The pattern uses a 12-hour clock plus an AM/PM marker, so 14:05 is written as 02:05
        // followed by PM.
        SimpleDateFormat formater = new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss a");
        strCreatedDateTime = formater.format(d);
        System.out.println(strCreatedDateTime);

        init();
    }

    /**
     * Binds the layout's views, registers this activity as their click handler, and turns part of
     * the terms checkbox label into a link.
     */
    private void init() {

        tvHeaderName=findViewById(R.id.tvHeaderName);
        ivShowHidePass=findViewById(R.id.ivShowHidePass);
        edEnterFullName=findViewById(R.id.edEnterFullName);
        edEnterEmail=findViewById(R.id.edEnterEmail);
        edEnterMobile=findViewById(R.id.edEnterMobile);
        edEnterPassword=findViewById(R.id.edEnterPassword);
        edConfirmPassword=findViewById(R.id.edConfirmPassword);


        tvHeaderName.setText("Signup Here");

        ivProfileImg=findViewById(R.id.ivProfileImg);
        ivuploadUserImg=findViewById(R.id.ivuploadUserImg);
        btnSubmit=findViewById(R.id.btnSubmit);
        edEnterPassword=findViewById(R.id.edEnterPassword);
        iv_back=findViewById(R.id.iv_back);
        checkbox=findViewById(R.id.checkShowPassword);
        checkboxTermsnConditions=findViewById(R.id.checkboxTermsnConditions);
        checkboxPrivacyPolicy=findViewById(R.id.checkboxPrivacyPolicy);


        iv_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivProfileImg.setOnClickListener(this);
        ivuploadUserImg.setOnClickListener(this);
        ivShowHidePass.setOnClickListener(this);

        SpannableString spanText = new SpannableString(getString(R.string.terms_condition));
        // The characters from index 26 up to, but not including, 46 of the terms string become a
        // tappable span that opens a web page in an external viewer. The string must be at least
        // 46 characters long, or setSpan throws.
        spanText.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.google.com")));
                    }
                }, 26, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        checkboxTermsnConditions.setText(spanText, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps on the span to its onClick; without it, tapping
        // the label only toggles the checkbox.
        checkboxTermsnConditions.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The profile image and the upload icon both open the same photo
        // chooser.
        switch (view.getId()){
            case R.id.btnSubmit:
                strFullname=edEnterFullName.getText().toString().trim();
                strEmail=edEnterEmail.getText().toString().trim();
                strMobile=edEnterMobile.getText().toString().trim();
                strPassword=edEnterPassword.getText().toString().trim();
                strConfirmPassword=edConfirmPassword.getText().toString().trim();

                // Checks run in this order and only the first failing one shows a toast. With an
                // empty name and an empty password, the user sees only the name message. Email
                // only has to be non-empty. Mobile must be exactly 10 characters after trimming,
                // and its content is not checked for digits.
                if (strFullname.length()<=0){
                    Toast.makeText(this, "Enter Fullname!", Toast.LENGTH_SHORT).show();
                }
                else if (strPassword.length()<=0){
                    Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
                }
                else if (strEmail.length()<=0){
                    Toast.makeText(this, "Enter Email!", Toast.LENGTH_SHORT).show();
                }
                else if (!strPassword.equals(strConfirmPassword)){
                    Toast.makeText(this, "Confirm Password Doesn't Match!", Toast.LENGTH_SHORT).show();
                }
                else if (strMobile.length()!=10){
                    Toast.makeText(this, "Mobile Number Not Valid!", Toast.LENGTH_SHORT).show();
                }
                else if (!checkboxTermsnConditions.isChecked()){
                    Toast.makeText(this, "Checked Our Terms & Conditions!",Toast.LENGTH_SHORT).show();
                }
                else if (!checkboxPrivacyPolicy.isChecked()){
                    Toast.makeText(this, "Checked Our Privacy Policy!",Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Only email and mobile are sent; name and password stay in the fields
                        // until the OTP screen is opened.
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("cus_email",strEmail);
                        jsonObject.put("cus_mobile",strMobile.trim());

                        Log.e("GenerateOTP", jsonObject.toString());

                        // The call returns before the result is known; the outcome arrives later
                        // through onSuccess or onFaliure on this activity.
                        WebService.generateMobileOtp(this,jsonObject.toString(),this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;

            case R.id.ivProfileImg:{
                selectImage();
            }

            break;

            case R.id.ivShowHidePass:{
                // Each tap flips the flag and swaps the transformation.
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them. Only the first password field changes;
                // the confirm field keeps its own mode.
                if (checkShowHidePass==false){
                    ivShowHidePass.setPadding(10, 10, 10, 10);
                    ivShowHidePass.setImageResource(R.drawable.ic_show);

                    checkShowHidePass=true;
                    edEnterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else {
                    ivShowHidePass.setPadding(10, 10, 10, 10);
                    ivShowHidePass.setImageResource(R.drawable.ic_hide);
                    checkShowHidePass=false;
                    edEnterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            break;

            case R.id.iv_back:{
                finish();
            }
            break;

            case R.id.ivuploadUserImg:{
                selectImage();
            }
            break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        Intent intent;
        // Branches on the method name carried in the response. Both branches do the same
        // forwarding and differ only in the response type they cast to. A name matching neither
        // case is ignored without feedback.
        switch (object.method){
            case "generateOtp":

                // The cast has to match the response type the web service attaches under this
                // method name, or a ClassCastException is thrown.
                GenerateOTPData generateOTPData=(GenerateOTPData)object.response;
                Log.e("getMessage", ":" + generateOTPData.getMessage());
                if (generateOTPData.isResult()) {
                    intent = new Intent(this, OTPScreen.class);
                    intent.putExtra("fullname", strFullname);
                    intent.putExtra("email", strEmail);
                    intent.putExtra("mobile", strMobile);
                    intent.putExtra("password", strPassword);

                    intent.putExtra("otp", generateOTPData.getOtp());

                    startActivity(intent);
                    // Finishing here removes the signup screen, so going back from the OTP screen
                    // does not return to it.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "" + generateOTPData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case "generateMobileOtp":
                GenerateMobileOTPData generateMobileOTPData=(GenerateMobileOTPData)object.response;
                Log.e("getMessage", ":" + generateMobileOTPData.getMessage());
                if (generateMobileOTPData.isResult()) {
                    intent = new Intent(this, OTPScreen.class);
                    intent.putExtra("fullname", strFullname);
                    intent.putExtra("email", strEmail);
                    intent.putExtra("mobile", strMobile);
                    intent.putExtra("password", strPassword);

                    intent.putExtra("otp", generateMobileOTPData.getOtp());

                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "" + generateMobileOTPData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {
        // Concatenating with an empty string shows a null message as the text "null" instead of
        // throwing.
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
    }


    private void selectImage() {
        // Requests CAMERA at runtime on API 23 and above. The request does not wait for an answer,
        // so the chooser dialog below opens straight away whether or not the permission has been
        // granted yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);

            }
        }

        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                try{

                    // The tapped entry is matched by its label text, so renaming an entry in
                    // options requires changing the matching string here too.
                    if (options[item].equals("Take Photo"))
                    {
                        // The int passed here, 100 for camera and 200 for gallery, comes back as
                        // the type argument in onImagePicked.
                        EasyImage.openCamera(SignupActivity.this, 100);
                    }
                    else if (options[item].equals("Choose from Gallery"))
                    {

                        EasyImage.openGallery(SignupActivity.this, 200);
                    }
                    else if (options[item].equals("Cancel")) {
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



        // EasyImage decides from requestCode and resultCode which of the callbacks below to call.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Both branches store the file and load it into ivProfileImg with Glide. Only the
                // log text differs, between camera type 100 and any other type.
                if (type == 100) {


                    // Built from the absolute path, so profileImageFile refers to the same
                    // location as imageFile.
                    profileImageFile = new File(imageFile.getAbsolutePath());

                    Log.e("imgUrl","100:"+profileImageFile);

                    Glide.with(SignupActivity.this). load(imageFile.getAbsolutePath())
                            .apply(new RequestOptions())
                            .into(ivProfileImg);

                } else {
                    profileImageFile = new File(imageFile.getAbsolutePath());
                    Log.e("imgUrl","200:"+profileImageFile);

                    Glide.with(SignupActivity.this). load(imageFile.getAbsolutePath())
                            .apply(new RequestOptions())
                            .into(ivProfileImg);

                }
            }

            //Called when a user cancels the operation from the Activity
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                //Remove the photo left behind by a cancelled camera capture.

                if( source ==  EasyImage.ImageSource.CAMERA){
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(SignupActivity.this);
                    // The null check covers the case where EasyImage has no file left from a
                    // cancelled capture.
                    if( photoFile != null) photoFile.delete();
                }

            }
        });

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the app's private files directory under the
     * given name and returns that File. On any exception the error is only logged and the same
     * File is returned anyway. A returned File is therefore not a sign that the write succeeded.
     */
    private File persistImage(Bitmap bitmap, String name) {
        File filesDir = getApplicationContext().getFilesDir();
        File imageFile = new File(filesDir, name );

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
