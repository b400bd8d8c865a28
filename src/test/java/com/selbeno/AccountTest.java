package com.selbeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Data;
import storage.LocalStorage;
import storage.Sessionmanger;

/**
 * Extends ShopTest, which supplies the server fixture and the helpers loggedIn, waitUntil and
 * assertOnScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTest {

    @Test
    public void signUpFromHomeAsksTheServerForAnOtpAndOpensTheOtpScreen() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The click only queues Home's intent; start then checks it names SignupActivity and
        // builds that screen from it.
        home.findViewById(R.id.tvSignUp).performClick();
        SignupActivity signup = start(SignupActivity.class, home);
        // signUp only peeks at the started intent, so getNextStartedActivity can still take it
        // here.
        signUp(signup);
        Intent otp = shadowOf(signup).getNextStartedActivity();
        assertEquals(OTPScreen.class.getName(), otp.getComponent().getClassName());
        // The code reaches OTPScreen as the int extra "otp" and has to equal the one the server
        // recorded. The default of 0 would only pass if the server had issued 0.
        assertEquals(server.data.otps.get(0).otp, otp.getIntExtra("otp", 0));
        assertEquals("9123456780", server.data.otps.get(0).mobile);
        // Sign-up closes itself once it opens the OTP screen, so Back does not return to the form.
        assertTrue(signup.isFinishing());
    }

    @Test
    public void signUpRefusesEachMissingOrWrongFieldWithItsMessage() throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each row holds full name, password, email, confirmation and the expected toast. Each row
        // adds one more valid field, so the rows fix the order of the checks: name, password,
        // email, confirmation match, mobile. The mobile field stays empty for the whole loop.
        String[][] steps = {
                {"", "", "", "", "Enter Fullname!"},
                {"Ravi", "", "", "", "Enter Password!"},
                {"Ravi", "pass12", "", "", "Enter Email!"},
                {"Ravi", "pass12", "ravi@example.com", "", "Confirm Password Doesn't Match!"},
                {"Ravi", "pass12", "ravi@example.com", "pass12", "Mobile Number Not Valid!"}};
        for (String[] step : steps) {
            type(signup, R.id.edEnterFullName, step[0]);
            type(signup, R.id.edEnterPassword, step[1]);
            type(signup, R.id.edEnterEmail, step[2]);
            type(signup, R.id.edConfirmPassword, step[3]);
            signup.findViewById(R.id.btnSubmit).performClick();
            // No wait is needed, because validation toasts appear synchronously before any request
            // is made.
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // With a valid mobile number the checkboxes are checked next, the terms before the privacy
        // policy.
        type(signup, R.id.edEnterMobile, "9123456780");
        signup.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Checked Our Terms & Conditions!", ShadowToast.getTextOfLatestToast());
        // An email or mobile number that already has an account: the server refuses the OTP.
        ((CheckBox) signup.findViewById(R.id.checkboxTermsnConditions)).setChecked(true);
        signup.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Checked Our Privacy Policy!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) signup.findViewById(R.id.checkboxPrivacyPolicy)).setChecked(true);
        // 9876543210 is Asha's mobile number, so the server refuses it even though every field now
        // passes.
        type(signup, R.id.edEnterMobile, "9876543210");
        signup.findViewById(R.id.btnSubmit).performClick();
        // The refusal is a server reply, so it is polled for instead of read at once.
        waitUntil(() -> "This email or mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data.otps.isEmpty());
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void theIssuedOtpRegistersAndLogsInAndHomeShowsTheName() throws Exception {
        // otpScreen has already registered nothing: it has only requested an OTP and opened the
        // screen.
        OTPScreen screen = otpScreen();
        type(screen, R.id.otp_view, String.valueOf(server.data.otps.get(0).otp));
        screen.findViewById(R.id.btn_Submit).performClick();
        // It uses peek rather than get, so start can still take this intent when it builds Home
        // below.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The new account is appended, so it is the last customer.
        Data.Customer ravi = server.data.customers.get(server.data.customers.size() - 1);
        assertEquals("ravi@example.com", ravi.email);
        assertEquals("pass12", ravi.password);
        // Registering uses up the OTP the server issued.
        assertTrue(server.data.otps.isEmpty());
        assertEquals(ravi.cus_id, LocalStorage.getCustomerId(screen));
        // The login flag is kept as the string "true" or "false".
        assertEquals("true", LocalStorage.getCheckIsLogin(screen));
        Home home = start(Home.class, screen);
        // llLoginSignupView is hidden once a customer is logged in.
        assertEquals(View.GONE, home.findViewById(R.id.llLoginSignupView).getVisibility());
        headerShows(home, "Ravi Kumar");
    }

    @Test
    public void aWrongOtpIsRefusedAndANewOneCanBeAskedForAfterTheCountdown() throws Exception {
        OTPScreen screen = otpScreen();
        Data.Otp issued = server.data.otps.get(0);
        // The code adds one to the issued code, wrapping 9999 to 1000, so the result always
        // differs from the issued code and stays four digits. For example, 4821 becomes 4822.
        type(screen, R.id.otp_view, String.valueOf(issued.otp == 9999 ? 1000 : issued.otp + 1));
        screen.findViewById(R.id.btn_Submit).performClick();
        waitUntil(() -> "Invalid OTP, please check the code we sent".equals(ShadowToast.getTextOfLatestToast()));
        // Only the seeded customer exists, so a wrong code created no account.
        assertEquals(1, server.data.customers.size());
        assertEquals("false", LocalStorage.getCheckIsLogin(screen));

        View resend = screen.findViewById(R.id.resendOTPLayout);
        // Resending is disabled while the countdown runs.
        assertFalse(resend.isClickable());
        // Advancing the main looper by 121 seconds runs the countdown's delayed ticks to their
        // end, as the next two assertions confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(resend.isClickable());
        assertEquals(View.GONE, screen.findViewById(R.id.tvTimer).getVisibility());
        resend.performClick();
        // The code compares by reference. A new Otp object at index 0 shows the server issued a
        // fresh code, and the visible timer shows the countdown restarted.
        waitUntil(() -> server.data.otps.get(0) != issued
                && screen.findViewById(R.id.tvTimer).getVisibility() == View.VISIBLE);
        assertEquals("OTP sent to 9123456780", ShadowToast.getTextOfLatestToast());
        // The restarted countdown locks the resend button again.
        assertFalse(resend.isClickable());
    }

    @Test
    public void logInWithEmailOrMobileShowsTheCustomerOnHome() throws Exception {
        LoginActivity login = login();
        type(login, R.id.edEnterEmail, "asha@example.com");
        type(login, R.id.edEnterPassword, "wrong");
        login.findViewById(R.id.btnNext).performClick();
        // The failed login shows only a toast and leaves the login flag at "false".
        waitUntil(() -> "Invalid email/mobile or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("false", LocalStorage.getCheckIsLogin(login));

        // The email field also takes a mobile number as the login identifier.
        type(login, R.id.edEnterEmail, "9876543210");
        type(login, R.id.edEnterPassword, "secret1");
        login.findViewById(R.id.btnNext).performClick();
        // It peeks so that start can take the same intent afterwards.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("1001", LocalStorage.getCustomerId(login));
        Home home = start(Home.class, login);
        headerShows(home, "Asha Rao");
    }

    @Test
    public void loginRefusesEmptyFields() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.btnNext).performClick();
        // Email is checked before password, and both toasts appear without a server round trip.
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edEnterEmail, "asha@example.com");
        login.findViewById(R.id.btnNext).performClick();
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Facebook's login runs in the SDK's FacebookActivity, and its Graph "me" request can't run here: Facebook's
     * graph host can't be reached, and the SDK's GET requests set chunked streaming, which the JVM's
     * HttpURLConnection refuses. So the test hands LoginActivity the login result that FacebookActivity gives,
     * and GraphMe hands the SDK the "me" reply.
     */
    @Test
    @Config(shadows = GraphMe.class)
    public void facebookLoginRegistersTheAccountAndKeepsTheLogin() throws Exception {
        // LoginActivity is built on its own, with no customer logged in.
        LoginActivity login = login();
        login.findViewById(R.id.fb).performClick();
        // The code takes the intent together with its request code, because receiveResult answers
        // that same request.
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The SDK keeps its login request in the intent under these keys. Reading it back lets the
        // result built below answer exactly this request.
        Parcelable request = facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult is not public, so the code looks it up by reflection and opens it with
        // setAccessible.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // The token uses the configured app id, and its user id fb-55 matches the id in the "me"
        // reply below.
        AccessToken token = new AccessToken("token-55", FacebookSdk.getApplicationId(), "fb-55",
                Collections.singletonList("email"), null, null, null, null, null);
        // This must be set before the result is delivered, because GraphMe answers the Graph
        // request synchronously from it.
        GraphMe.me = new JSONObject().put("id", "fb-55").put("name", "Kiran Das").put("email", "kiran@example.com");
        // Delivering RESULT_OK with the token result sends the SDK down its success path, which
        // then runs the "me" request.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
        // LoginActivity finishes once the account is registered and saved.
        waitUntil(login::isFinishing);
        Data.Customer kiran = server.data.customers.get(server.data.customers.size() - 1);
        // The Facebook id and email from the "me" reply end up on the new server account.
        assertEquals("fb-55", kiran.fb_id);
        assertEquals("kiran@example.com", kiran.email);
        assertEquals(kiran.cus_id, LocalStorage.getCustomerId(login));
        assertEquals("Kiran Das", LocalStorage.getFullName(login));
    }

    /** Answers the SDK's Graph requests with the "me" reply, through the SDK's own response and callbacks. */
    @Implements(GraphRequest.class)
    public static class GraphMe {
        /**
         * Static so the test can set it, since Robolectric creates the shadow instances itself. It
         * must be non-null before any Graph request runs, or executeAsync throws.
         */
        static JSONObject me;
        /**
         * Robolectric injects the GraphRequest that this shadow stands behind, so its callback can
         * be reached.
         */
        @RealObject
        GraphRequest request;

        /**
         * Instead of going to the network, the reply is delivered at once on the calling thread,
         * and the method returns no task.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() throws Exception {
            // This GraphResponse constructor is not public, so the code reaches it by reflection.
            // The connection is passed as null because no HTTP call is made.
            Constructor<GraphResponse> reply = GraphResponse.class.getDeclaredConstructor(
                    GraphRequest.class, HttpURLConnection.class, String.class, JSONObject.class);
            reply.setAccessible(true);
            request.getCallback().onCompleted(reply.newInstance(request, null, me.toString(), me));
            return null;
        }
    }

    @Test
    public void googleSignInRegistersTheAccountAndKeepsTheLogin() throws Exception {
        LoginActivity login = login();
        // The click starts Google's sign-in activity for a result, which the test answers below.
        login.findViewById(R.id.gmail_login).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // The signed-in account, in the SDK's own JSON form of it.
        JSONObject account = new JSONObject().put("id", "g-77").put("email", "meera@example.com")
                .put("displayName", "Meera Nair").put("obfuscatedIdentifier", "g-77")
                .put("grantedScopes", new JSONArray())
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        // The account goes back under the extra key "googleSignInAccount", as if the sign-in
        // activity had returned it.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString())));
        // Login finishes once the Google account is registered.
        waitUntil(login::isFinishing);
        Data.Customer meera = server.data.customers.get(server.data.customers.size() - 1);
        // The Google id and display name are stored on the new account and in LocalStorage.
        assertEquals("g-77", meera.gplus_id);
        assertEquals("Meera Nair", meera.name);
        assertEquals(meera.cus_id, LocalStorage.getCustomerId(login));
        assertEquals("Meera Nair", LocalStorage.getFullName(login));
    }

    @Test
    public void forgotPasswordSendsAResetForAKnownEmailOnly() throws Exception {
        LoginActivity login = login();
        // The click queues ForgotPassword, which start builds below.
        login.findViewById(R.id.tv_forgotPassword).performClick();
        ForgotPassword forgot = start(ForgotPassword.class, login);
        type(forgot, R.id.edtEmailAddress, "nobody@example.com");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // An unknown email only shows a toast and the screen stays open.
        waitUntil(() -> "No account is registered with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.edtEmailAddress, "asha@example.com");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // A known email closes the screen once the server confirms it.
        waitUntil(forgot::isFinishing);
        assertEquals("A link to reset your password has been sent to asha@example.com",
                ShadowToast.getTextOfLatestToast());
        // No messages existed before, so the reset is at index 0.
        Data.Message reset = server.data.messages.get(0);
        assertEquals("1001", reset.cus_id);
        assertEquals("password_reset", reset.kind);
    }

    @Test
    public void logOutFromTheDrawerForgetsTheLoginAndHomeOffersSignInAgain() throws Exception {
        // The login comes from ShopTest's loggedIn helper.
        loggedIn();
        // The code sets a real name first so that the reset to "As Guest" below can be seen.
        LocalStorage.setFullName(RuntimeEnvironment.getApplication(), "Asha Rao");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.llLoginSignupView).getVisibility());
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // Position 9 is the drawer entry whose confirmation dialog logs out, as the assertions
        // below show.
        drawer.performItemClick(null, 9, 9);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the work posted by the dialog click lets the logout complete before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", LocalStorage.getCheckIsLogin(home));
        // Logging out resets the id to "000" and the name to "As Guest".
        assertEquals("000", LocalStorage.getCustomerId(home));
        assertEquals("As Guest", LocalStorage.getFullName(home));
        // Home finishes itself and queues a new Home, which start verifies and builds.
        assertTrue(home.isFinishing());
        Home again = start(Home.class, home);
        assertEquals(View.VISIBLE, again.findViewById(R.id.llLoginSignupView).getVisibility());
    }

    @Test
    public void editProfileSavesTheChangesAndANewPhotoAndHomeShowsTheName() throws Exception {
        loggedIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.llEditProfile).performClick();
        EditProfile edit = start(EditProfile.class, home);
        // The fields fill only after the profile request returns, so the test waits on the name.
        waitUntil(() -> "Asha Rao".equals(text(edit, R.id.edtFullName)));
        assertEquals("asha@example.com", text(edit, R.id.edtEmailAddress));
        assertEquals("9876543210", text(edit, R.id.edtPhoneNumber));
        type(edit, R.id.edtFullName, "Asha R. Menon");
        type(edit, R.id.edtPhoneNumber, "9876500000");
        // A photo picked from the gallery, through the EasyImage stand-in.
        edit.findViewById(R.id.ivuploadUserImg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The gallery choice asks the system for content with ACTION_GET_CONTENT.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(edit.getCacheDir(), "new_face.png");
        // A real image is copied in, so the bytes the server receives can be compared exactly.
        Files.copy(new File("stubs/shopserver/images/hair.png").toPath(), picked.toPath());
        // The picked photo comes back as a file URI in the result's data.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        edit.findViewById(R.id.btnUpdate).performClick();
        waitUntil(edit::isFinishing);

        Data.Customer asha = server.data.customer("1001");
        assertEquals("Asha R. Menon", asha.name);
        assertEquals("9876500000", asha.mobile);
        // server.uploads is keyed by the stored image name. Equal bytes show the photo was
        // uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.uploads.get(asha.profile_img));
        // LocalStorage keeps the value server.image derives from the stored name.
        assertEquals(server.image(asha.profile_img), LocalStorage.getProfileImg(edit));
        // The original Home is still alive; opening its drawer again fetches the updated name.
        headerShows(home, "Asha R. Menon");
    }

    @Test
    public void editProfileRefusesABadEmail() throws Exception {
        loggedIn();
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        waitUntil(() -> "Asha Rao".equals(text(edit, R.id.edtFullName)));
        type(edit, R.id.edtEmailAddress, "asha@");
        edit.findViewById(R.id.btnUpdate).performClick();
        // The expected text matches the app's toast character for character.
        assertEquals("Pl a ease Enter Valid Email Id!", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edtEmailAddress, "asha@example.com");
        // A five-digit number fails the phone check once the email is valid.
        type(edit, R.id.edtPhoneNumber, "98765");
        edit.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Phone Number Not Valid!", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request, so the server's email is unchanged.
        assertEquals("asha@example.com", server.data.customer("1001").email);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void homeStartUpShowsTheCustomerAndCartAndKeepsThePushToken() throws Exception {
        loggedIn();
        // The seeded cart row uses the first product and its distributor, with quantity 3.
        Data.CartItem item = new Data.CartItem();
        item.cus_id = "1001";
        item.product_id = server.data.products.get(0).id;
        item.distri_id = server.data.products.get(0).distri_id;
        item.pcksize_id = "0";
        item.quantity = 3;
        item.price = server.data.products.get(0).price;
        server.data.cart.add(item);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Sessionmanger holds "demo" until Home stores the push token, so the wait ends when the
        // token is kept.
        waitUntil(() -> !"demo".equals(Sessionmanger.getfcmToken(home)));
        headerShows(home, "Asha Rao");
        assertEquals("Asha Rao", LocalStorage.getFullName(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.badge_company_notification).getVisibility());
        // The badge reads 3, the quantity, not 1, the number of cart rows.
        assertEquals("3", text(home, R.id.badge_company_notification));
        assertOnScreen(home.findViewById(R.id.badge_company_notification));
        // No delivery address is stored, so the title shows the prompt.
        assertEquals("Set Delivery Location", text(home, R.id.iv_title));
        assertOnScreen(home.findViewById(R.id.iv_title));
        // The photo the server keeps replaces the placeholder; the version check is answered (Home only logs it).
        ImageView photo = home.findViewById(R.id.ivProfileImg);
        // The wait ends when the photo's drawable is no longer the ic_shopping placeholder
        // resource.
        waitUntil(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.ic_shopping);
        waitUntil(() -> ShadowLog.getLogsForTag("checkVersionData").stream()
                .anyMatch(log -> log.msg.equals("getMessage: You have the latest version")));
    }

    private OTPScreen otpScreen() throws Exception {
        // The helper signs up Ravi and builds the OTP screen from sign-up's queued intent. The
        // server then holds one issued OTP.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        signUp(signup);
        return start(OTPScreen.class, signup);
    }

    /**
     * The helper fills every field validly and checks both boxes. It returns once a next screen is
     * queued, which leaves the intent for the caller to take.
     */
    private static void signUp(SignupActivity signup) throws Exception {
        type(signup, R.id.edEnterFullName, "Ravi Kumar");
        type(signup, R.id.edEnterEmail, "ravi@example.com");
        type(signup, R.id.edEnterMobile, "9123456780");
        type(signup, R.id.edEnterPassword, "pass12");
        type(signup, R.id.edConfirmPassword, "pass12");
        ((CheckBox) signup.findViewById(R.id.checkboxTermsnConditions)).setChecked(true);
        ((CheckBox) signup.findViewById(R.id.checkboxPrivacyPolicy)).setChecked(true);
        signup.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> shadowOf(signup).peekNextStartedActivity() != null);
    }

    /** Opens Home's drawer (which asks the server for the customer's details) until its header shows the name. */
    private static void headerShows(Home home, String name) throws Exception {
        // The drawer's header is filled from the server, so the check polls until the expected
        // name appears.
        home.findViewById(R.id.iv_drawerMenu).performClick();
        waitUntil(() -> name.equals(text(home, R.id.tvCustomerName)));
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen, Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once. Passing that intent to buildActivity hands its extras, such as "otp", to the new
        // screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int field) {
        // The text is read as a plain string so that comparisons ignore spans.
        return ((TextView) screen.findViewById(field)).getText().toString();
    }
}
