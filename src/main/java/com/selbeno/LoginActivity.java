/*
 * Runs the login screen and offers three ways in: email and password, Facebook, and Google. Each
 * route builds a JSON body and passes it to WebService, with this activity as the DataResponse
 * callback, and onSuccess picks the branch by the model's method string. The Facebook route runs
 * fbsignin, the hidden LoginButton, the registered callback, RequestData and then
 * faceBookLoginAPI. The Google route runs gsignin, onActivityResult with RC_SIGN_IN,
 * handleSignInResult and then googlePlusLoginAPI. A successful result stores the login flag,
 * customer id and name in LocalStorage, then either opens Home or broadcasts a profile update and
 * finishes.
 */
package com.selbeno;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import dataresponse.DataResponse;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import model.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;
import storage.Sessionmanger;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Implements three listener roles, so the activity itself is handed to the Google client, to its
 * views and to every WebService call.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, DataResponse<UniveralObject> {

    private EditText edEnterEmail,edEnterPassword;

    private TextView tvHeaderName,tvNewRegister,tv_forgotPassword;
    private ImageView iv_back;
    private Button btnNext;

    /**
     * strEmail and strPassword are only filled when btnNext is clicked; personPhotoUrl is set by
     * handleSignInResult and becomes "" when the Google account has no photo.
     */
    private String strEmail,strPassword,personPhotoUrl;

    /**
     * Created in onCreate and registered with login_button there; onActivityResult feeds it every
     * result whose request code is not RC_SIGN_IN.
     */
    private CallbackManager callbackManager;
    private LoginButton login_button;

    /**
     * These are the visible social buttons; fbsignin and gsignin act only when the clicked view is
     * the same object as one of them.
     */
    private ImageView fb, gmail_login;
    /**
     * Tags the Google sign-in intent so that onActivityResult can tell its result apart from the
     * Facebook SDK's.
     */
    private static final int RC_SIGN_IN = 7;
    private static final String EMAIL = "email";


    /*google*/
    private GoogleApiClient mGoogleApiClient;
    private static final String TAG = LoginActivity.class.getSimpleName();
    String currDate;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        iv_back=(ImageView)findViewById(R.id.iv_back);
        tv_forgotPassword=(TextView)findViewById(R.id.tv_forgotPassword);
        tvHeaderName=(TextView)findViewById(R.id.tvHeaderName);
        tvNewRegister=(TextView)findViewById(R.id.tvNewRegister);

        edEnterEmail=(EditText)findViewById(R.id.edEnterEmail);
        edEnterPassword=(EditText)findViewById(R.id.edEnterPassword);
        btnNext=(Button)findViewById(R.id.btnNext);

        // The manager must exist before registerCallback further down, which links it to the
        // button.
        callbackManager = CallbackManager.Factory.create();
        login_button = (LoginButton) findViewById(R.id.login_button);


        fb = (ImageView) findViewById(R.id.fb);
        gmail_login = (ImageView) findViewById(R.id.gmail_login);


        tvHeaderName.setText("Login Here");


        // Logs the app's signing-key hash on every screen creation; see getPackageHash.
        getPackageHash();

        // Only these four views use onClick; fb and gmail_login are not registered here and are
        // handled by fbsignin and gsignin, which take a View.
        iv_back.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tv_forgotPassword.setOnClickListener(this);
        tvNewRegister.setOnClickListener(this);



         /*google*/
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage(this, this) ties the client's connection to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

        /*facebook*/
        login_button.setReadPermissions(Arrays.asList(EMAIL));
        // Callback registration
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // Reads the SDK's current token instead of using loginResult; only a non-null token
            // starts the profile fetch in RequestData.
            @Override
            public void onSuccess(LoginResult loginResult) {
                //Getting Profile data
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    RequestData();
                }

            }

            // Cancel and error are ignored, so the user stays on this screen with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });

    }

    /**
     * Package name is fixed here, so the logged hash is for "com.selbeno" even if the build's
     * applicationId differs. It logs one line per signature. Lookup or digest failures are only
     * logged.
     */
    private void getPackageHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.selbeno", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is made for each signature, so one signature's bytes never mix
                // into the next hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e(TAG, "Hash  : " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.d(TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The result is parsed even when the user backed out; handleSignInResult acts only
            // when isSuccess is true.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts Facebook login by clicking the hidden LoginButton. If a token already exists, it logs
     * out first, so the click always runs with no current token, just as in the else branch.
     */
    public void fbsignin(View v) {
        if (v == fb) {
            try {
                    boolean checkAlreadyLogin = isLoggedIn();
                    Log.e("checkAlreadyLogin",""+checkAlreadyLogin);
                    if (checkAlreadyLogin) {
                        Log.e("signOut","fb");
                        LoginManager.getInstance().logOut();
                        login_button.performClick();
                } else {
                    login_button.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the user as logged in whenever the Facebook SDK holds any access token, whatever its
     * expiry.
     */
    public boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Launches the Google account picker; its result comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    public void gsignin(View v) {

        if (v == gmail_login) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }


    }

    // Method to fetch profile data from facebook
    public void RequestData() {
        // Asks the Graph API for the current user's profile, asynchronously. The callback reads
        // the fields with getString, which throws when a field is absent. For example, if email
        // was not granted, a JSONException is caught below and faceBookLoginAPI is never called.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // The picture URL is built from the user id rather than from the
                            // requested "picture" field.
                            String fb_image_url = "http://graph.facebook.com/" + response.getJSONObject().getString("id") + "/picture?type=large";
                            Log.e("fblogin", "image_url:" + fb_image_url);

                            faceBookLoginAPI(response.getJSONObject().getString("id"), response.getJSONObject().getString("name"),
                                    response.getJSONObject().getString("email"), fb_image_url);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Six fields are requested, but the callback reads only id, name and email.
        parameters.putString("fields", "id,name,link,email,gender,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Builds the Facebook login body with fb_roleid fixed at "0" and the stored FCM token. The
     * WebService call sits outside the try, so it runs even if a put fails, with whatever keys
     * were added before the failure.
     */
    private void faceBookLoginAPI(String fb_id, String fb_name, String fb_email, String fb_image_url) {
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("fb_id",fb_id);
            jsonObject.put("fb_name",fb_name);
            jsonObject.put("fb_roleid","0");
            jsonObject.put("fb_email",fb_email);
            jsonObject.put("fb_fcm_id", Sessionmanger.getfcmToken(LoginActivity.this));

            Log.e("fbRequest",jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply reaches onSuccess or onFaliure on this activity.
        WebService.fbregister(LoginActivity.this,jsonObject.toString(),LoginActivity.this);
    }


    /**
     * On failure this only logs; on success it pulls id, name, email and the photo URL and sends
     * them to the server.
     */
    private void handleSignInResult(final GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            try {
                // Get account information


                final GoogleSignInAccount acct = result.getSignInAccount();
                Log.e(TAG, "display name: " + acct.getDisplayName());

                String id = acct.getId();
                String name = acct.getDisplayName();

                // The null check turns a missing photo into "" rather than letting toString throw.
                if (acct.getPhotoUrl() == null) {
                    Log.e("GooglePlus","img-url:not found");
                    personPhotoUrl = "";
                } else {
                    personPhotoUrl = acct.getPhotoUrl().toString();
                }
                String email = acct.getEmail();
                Log.e(TAG, "id:" + id + " Name: " + name + ", email: " + email);
                Log.e("personPhotoUrl",":"+personPhotoUrl);

               // Any exception while reading the account is printed, and in that case no request
               // is sent.
               googlePlusLoginAPI(id, name, email, personPhotoUrl);
            } catch (Exception e) {
                e.printStackTrace();

            }


        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }


    /**
     * The ""+ prefix turns a null value into the text "null". For example, a null email is sent as
     * gplus_email "null" rather than leaving the key out.
     */
    private void googlePlusLoginAPI(String id, String name, String email, String img_url) {
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("gplus_id",""+id);
            jsonObject.put("gplus_name",""+name);
            jsonObject.put("gplus_roleid","0");
            jsonObject.put("gplus_email",""+email);
            jsonObject.put("gplus_fcm_id", Sessionmanger.getfcmToken(LoginActivity.this));

            Log.e("paramrequest",jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply reaches onSuccess or onFaliure on this activity.
        WebService.google_login(LoginActivity.this,jsonObject.toString(),LoginActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
                finish();
            break;
            case R.id.btnNext:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                strEmail=edEnterEmail.getText().toString().trim();
                strPassword=edEnterPassword.getText().toString().trim();

                // Email is checked before password, so at most one toast is shown per click.
                if (strEmail.length()==0){

                    Toast.makeText(getApplicationContext(),"Please Enter Email",Toast.LENGTH_SHORT).show();
                }else if (strPassword.length()==0){

                    Toast.makeText(getApplicationContext(),"Please Enter Password",Toast.LENGTH_SHORT).show();
                }else{

                    try {
                        JSONObject jsonRoot=new JSONObject();

                        jsonRoot.put("login_detail",strEmail);
                        jsonRoot.put("password",strPassword);
                        jsonRoot.put("fcm_id", Sessionmanger.getfcmToken(LoginActivity.this));

                        // The request is sent only when both fields are non-empty; its reply
                        // arrives in onSuccess or onFaliure.
                        WebService.login(LoginActivity.this,jsonRoot.toString(),LoginActivity.this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;

            case R.id.tv_forgotPassword:
                Intent in=new Intent(LoginActivity.this, ForgotPassword.class);
                startActivity(in);
            break;
            case R.id.tvNewRegister:
               startActivity(new Intent(LoginActivity.this,SignupActivity.class));
                break;
        }
    }

    /**
     * Each of the four cases casts the response to LoginData; any other method string falls
     * through with no action. A true result assumes getData has at least one entry, because index
     * 0 is read.
     */
    @Override
    public void onSuccess(UniveralObject model) {
        switch (model.method){
            case "new_registration": {
                LoginData response=(LoginData)model.response;
                Log.e("getMessage",":"+response.getMessage());
                // Saves the login flag, customer id and name that other screens read from
                // LocalStorage.
                if (response.isResult()){


                    LocalStorage.setCheckIsLogin(LoginActivity.this,"true");
                    LocalStorage.setCustomerId(LoginActivity.this,response.getData().get(0).getCus_id());
                    LocalStorage.setFullName(this,response.getData().get(0).getName());


                    // Opens Home with the cart size and shop opening time; this activity is not
                    // finished, so Back returns to it.
                    Intent in=new Intent(this,Home.class);
                    in.putExtra("cart_count",response.getCart().size());
                    in.putExtra("open_time",response.getShop_open_time());
                    startActivity(in);


                }else{
                    Toast.makeText(getApplicationContext(),""+response.getMessage(),Toast.LENGTH_SHORT).show();
                }
            break;
            }
            // Handled exactly like new_registration: the same storage writes and the same Home
            // launch.
            case "login": {
                LoginData response_login=(LoginData)model.response;
                Log.e("getMessage",":"+response_login.getMessage());
                if (response_login.isResult()){

                    LocalStorage.setCheckIsLogin(LoginActivity.this,"true");
                    LocalStorage.setCustomerId(LoginActivity.this,response_login.getData().get(0).getCus_id());
                    LocalStorage.setFullName(LoginActivity.this,response_login.getData().get(0).getName());


                    Intent in=new Intent(this,Home.class);
                    in.putExtra("cart_count",response_login.getCart().size());
                    in.putExtra("open_time",response_login.getShop_open_time());
                    startActivity(in);

                }else{
                    Toast.makeText(getApplicationContext(),""+response_login.getMessage(),Toast.LENGTH_SHORT).show();
                }



            break;
            }

            // A successful social login broadcasts the update-profile action and closes this
            // screen instead of opening Home.
            case "facebook_login": {
                LoginData response_facebook=(LoginData)model.response;
                Log.e("getMessage",":"+response_facebook.getMessage());
                if (response_facebook.isResult()){



                    LocalStorage.setCheckIsLogin(LoginActivity.this,"true");
                    LocalStorage.setCustomerId(LoginActivity.this,response_facebook.getData().get(0).getCus_id());
                    LocalStorage.setFullName(LoginActivity.this,response_facebook.getData().get(0).getName());


                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.updateprofile");
                    sendBroadcast(intent);

                    finish();

                }else{
                    Toast.makeText(getApplicationContext(), "" + response_facebook.getMessage(), Toast.LENGTH_SHORT).show();
                    // When the server refuses, the Facebook session is dropped, but only if the
                    // SDK holds a current profile.
                    Profile profile = Profile.getCurrentProfile();
                    if (profile != null) {
                        Log.e("signOut","fb");
                        LoginManager.getInstance().logOut();
                    }
                }



                break;
            }

            // Mirrors the Facebook case, except that a refusal signs out of Google through the API
            // client.
            case "google_login": {
                LoginData gPlusLoginData=(LoginData)model.response;
                Log.e("getMessage",":"+gPlusLoginData.getMessage());
                if (gPlusLoginData.isResult()){
                    LocalStorage.setCheckIsLogin(LoginActivity.this,"true");
                    LocalStorage.setCustomerId(LoginActivity.this,gPlusLoginData.getData().get(0).getCus_id());
                    LocalStorage.setFullName(LoginActivity.this,gPlusLoginData.getData().get(0).getName());

                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.updateprofile");
                    sendBroadcast(intent);

                    finish();

                }else{
                    Toast.makeText(getApplicationContext(),""+gPlusLoginData.getMessage(),Toast.LENGTH_SHORT).show();
                    // The sign-out callback only logs; the activity stays open.
                    if (mGoogleApiClient != null) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                new ResultCallback<Status>() {
                                    @Override
                                    public void onResult(@NonNull Status status) {
                                        Log.e("signOut","Google");


                                    }
                                });
                    }
                }

            break;
            }

        }
    }

    /**
     * Failures are only logged; the user sees no message.
     */
    @Override
    public void onFaliure(String error_message) {
        Log.e("error",":"+error_message);
    }




}
