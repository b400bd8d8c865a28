/*
 * Runs the main screen of a shopping app: a navigation drawer, a fragment container, and a toolbar
 * with the delivery address, sign-in links and a cart badge. onCreate reads an optional starting
 * cart count, registers two app-wide broadcast receivers, binds the views, builds the drawer and
 * shows the home fragment, then stores the push token and posts the app version to the server.
 * Four sources keep the cart badge and customer name up to date: the launching intent, the
 * cart-count and profile-update broadcasts, and customer-details replies that reach onSuccess.
 * Each time the screen resumes, a cart flagged as existing is deleted on the server, and the reply
 * is sent back out as a cart-count broadcast.
 */
package com.selbeno;

import adapter.DrawerSliderAdatper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basket.ViewBasketList;
import basket.ViewBasketListFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import dataresponse.DataResponse;

import dialoge.ShowDialog;

import fragment.CustomerOrdersTab;
import fragment.HomeFragment;
import fragment.WalletActivity;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.CheckVersionData;
import model.CustomerDetailsData;
import model.DrawerMenu;

import newmodel.DeleteCartData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;
import storage.Sessionmanger;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as its own click listener, as the callback for every WebService request it makes, and as
 * the Google client's connection-failure listener, so replies and clicks come back here and are
 * split up by method name or view id.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject>, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "Home.this";
    TextView badge_company_notification;
    RelativeLayout badge3;
    private LinearLayout llEditProfile;
    private TextView tvSignIn, tvSignUp, tvChangeLocation, tvFragmentTitle, tvCustomerName;
    private ImageView ivProfileImg;

    private String open_time, close_time, is_close;
    private GoogleApiClient mGoogleApiClient;
    private String name, img_url, strDeliveryAddrs;
    private String currentVersion;
    ImageView iv_drawerMenu;
    DrawerLayout drawer_layout;
    NavigationView nav_view;
    ExpandableListView expandableListView;
    DrawerSliderAdatper adapter;
    List<DrawerMenu> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Latest known number of items in the cart. It is written by the intent extra, the cart-count
     * broadcast and the customer-details reply, and it decides whether badge_company_notification
     * is shown.
     */
    int cartCount;
    private TextView iv_title;
    private FrameLayout frame_container;
    private LinearLayout llSecondTab, llLoginSignupView;
    private TextView tvSearchItem;
    private Button btnAllCategory;
    ImageView ivSearchItem;
    private TextView tvStoreOpenClose, tvDeliveryTime;
    /**
     * Both receivers are registered on the application context in onCreate and must be
     * unregistered on that same context in onDestroy. Otherwise they would keep this destroyed
     * activity and its views alive.
     */
    private BroadcastReceiver updateProfileReceiver, cartCountReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "ViewPorductDetails");
        // With no extras, cartCount keeps its default of 0. A bundle without "cart_count" also
        // gives 0, since Bundle.getInt falls back to 0, so the badge starts hidden.
        if (bundle != null) {
            cartCount = bundle.getInt("cart_count");
            Log.e("Bundle", "cartCount: " + cartCount);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved connection failures to onConnectionFailed below. logout() relies on
        // this client being connected to sign out of Google.
        mGoogleApiClient = new GoogleApiClient.Builder(Home.this).enableAutoManage(Home.this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        Log.e("CheckgoogleLogin", "mGoogleApiClient " + mGoogleApiClient.isConnected());
        // The receivers are created before initView assigns the views they touch. This is safe
        // because receivers registered without a handler run on the main thread, which is busy
        // until onCreate returns, so no onReceive can run before the views are bound.
        getData();
        callAPIBroadcast();
        initView();
        // This must follow initView, because it uses expandableListView and frame_container and
        // hands the starting cartCount to the drawer adapter.
        setSideMenuDrawer();
        // The token arrives asynchronously. On failure nothing is stored and the error is only
        // logged, so Sessionmanger keeps whatever token it had before.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.e("onComplete", "getInstanceId failed: " + task.getException());
                    return;
                }
                String newToken = task.getResult().getToken();
                Log.e("FCMTOKEN", "token received");
                Sessionmanger.setFcmToken(Home.this, newToken);
            }
        });

        try {
            // The version name is read from the installed package. If that lookup throws, the
            // catch below skips the version check completely rather than sending an empty version.
            currentVersion = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            Log.e("currentVersion", "dashboard:" + currentVersion);
            checkVersionApi(currentVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete this customer's cart. The reply comes back to onSuccess under
     * "deleteCart", which clears the cart flag and broadcasts the new count.
     */
    private void removeCartifExist() {
        try {
            JSONObject param = new JSONObject();
            param.put("cus_id", LocalStorage.getCustomerId(Home.this));
            Log.e("deletecart", param.toString());
            WebService.deletecart(this, param.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the sign-in/sign-up bar follows login state
        // changed in other activities. Any stored value other than "true" counts as logged out.
        if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
            llLoginSignupView.setVisibility(View.GONE);
        } else {
            llLoginSignupView.setVisibility(View.VISIBLE);
        }

        Log.e("OnResumeCall", "Home" + LocalStorage.getIfCartExist(Home.this));
        // For example, if the flag is "true" and the server's delete reply reports a count of 0,
        // the broadcast hides the badge and sets the flag to "false", so the next resume makes no
        // request. A reply with a count of 2 sets the flag back to "true", and the delete is tried
        // again on the next resume.
        if (LocalStorage.getIfCartExist(Home.this).equals("true")) {
            removeCartifExist();
        }
        // Refreshes the address on both labels, because it can be changed in the address list this
        // screen opens.
        tvChangeLocation.setText(LocalStorage.getDeliveryAddress(this));
        iv_title.setText(LocalStorage.getDeliveryAddress(this));
    }

    /**
     * Fired by the "updateprofile" action. It shows the stored name at once, then re-fetches
     * customer details, whose reply updates the name, image and badge again when it arrives.
     */
    public void callAPIBroadcast() {
        updateProfileReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                callAPI();
                tvCustomerName.setText(LocalStorage.getFullName(Home.this));
            }
        };
        getApplicationContext().registerReceiver(updateProfileReceiver, new IntentFilter("start.fragment.action.updateprofile"));
    }

    /**
     * Listens for the "cartcount" action. Senders include onSuccess after a cart delete. Extras
     * that are missing read as 0 for the count and null for the name and image.
     */
    public void getData() {
        cartCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cartCount = intent.getIntExtra("cartCount", 0);
                name = intent.getStringExtra("name");
                img_url = intent.getStringExtra("img_url");
                // A null name means the broadcast carried only a count, as the delete reply does,
                // so the stored name and the profile image are left alone. An empty name is stored
                // as the placeholder "Set Name".
                if (name != null) {
                    if (name.equals("")) {
                        LocalStorage.setFullName(Home.this, "Set Name");
                    } else {
                        LocalStorage.setFullName(Home.this, name);
                    }
                    tvCustomerName.setText(LocalStorage.getFullName(Home.this));
                    // The image load is skipped once the activity is finishing, because a
                    // broadcast can still arrive while it is closing.
                    if (!isFinishing()) {
                        Glide.with(Home.this).load(img_url).apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_shopping).fitCenter()
                        ).into(ivProfileImg);
                    }

                }
                // The stored cart flag is kept in step with the badge. A count of 3 shows "3" and
                // stores "true"; a count of 0 or less hides the badge and stores "false", which
                // onResume then reads.
                if (cartCount > 0) {
                    badge_company_notification.setVisibility(View.VISIBLE);
                    badge_company_notification.setText(cartCount + "");
                    LocalStorage.setIfCartExist(Home.this, "true");
                } else {
                    badge_company_notification.setVisibility(View.INVISIBLE);
                    LocalStorage.setIfCartExist(Home.this, "false");

                }
            }
        };
        getApplicationContext().registerReceiver(cartCountReceiver, new IntentFilter("start.fragment.action.cartcount"));
    }

    private void initView() {
        llLoginSignupView = (LinearLayout) findViewById(R.id.llLoginSignupView);
        frame_container = (FrameLayout) findViewById(R.id.frame_container);
        badge_company_notification = (TextView) findViewById(R.id.badge_company_notification);
        llSecondTab = (LinearLayout) findViewById(R.id.llSecondTab);
        badge3 = (RelativeLayout) findViewById(R.id.badge3);
        llEditProfile = (LinearLayout) findViewById(R.id.llEditProfile);
        iv_drawerMenu = (ImageView) findViewById(R.id.iv_drawerMenu);
        nav_view = (NavigationView) findViewById(R.id.nav_view);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        tvChangeLocation = (TextView) findViewById(R.id.tvChangeLocation);
        iv_title = (TextView) findViewById(R.id.iv_title);
        tvSignIn = (TextView) findViewById(R.id.tvSignIn);
        tvSignUp = (TextView) findViewById(R.id.tvSignUp);
        tvFragmentTitle = (TextView) findViewById(R.id.tvFragmentTitle);
        tvCustomerName = (TextView) findViewById(R.id.tvCustomerName);
        ivProfileImg = (ImageView) findViewById(R.id.ivProfileImg);
        ivSearchItem = (ImageView) findViewById(R.id.ivSearchItem);
        btnAllCategory = (Button) findViewById(R.id.btnAllCategory);
        // The first badge state comes only from the launching intent's count. Later changes come
        // through the receiver or the customer-details reply.
        if (cartCount > 0) {
            badge_company_notification.setVisibility(View.VISIBLE);
            badge_company_notification.setText("" + cartCount);
        } else {
            badge_company_notification.setVisibility(View.INVISIBLE);
        }

        // The drawer icon uses its own listener because it toggles the drawer. All other tappable
        // views go through this activity's onClick switch.
        iv_drawerMenu.setOnClickListener(onClickListener);
        ivSearchItem.setOnClickListener(this);
        btnAllCategory.setOnClickListener(this);
        llEditProfile.setOnClickListener(this);
        badge3.setOnClickListener(this);
        iv_title.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);

        // Both branches end up with the same text on both labels, because the first branch writes
        // the same literal it has just compared against.
        if (LocalStorage.getDeliveryAddress(this).equals("Set Delivery Location")) {
            tvChangeLocation.setText("Set Delivery Location");
            iv_title.setText(LocalStorage.getDeliveryAddress(this));
        } else {
            tvChangeLocation.setText(LocalStorage.getDeliveryAddress(this));
            iv_title.setText(LocalStorage.getDeliveryAddress(this));
        }

        // The tooltip is shown only while the stored flag reads "false". Setting it to "true"
        // first means it appears once, until logout() removes the "FirstTimeLogin" key.
        if (LocalStorage.getFirstTimeLogin(this).equals("false")) {
            LocalStorage.setFirstTimeLogin(this, "true");
            new SimpleTooltip.Builder(this).anchorView(iv_title).backgroundColor(getResources().getColor(R.color.tooltip_color)).arrowColor(getResources().getColor(R.color.tooltip_color)).textColor(getResources().getColor(R.color.white)).text(getResources().getString(R.string.welcome_text)).animated(true).build().show();
        }

        Glide.with(this).load(LocalStorage.getProfileImg(this)).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_shopping).fitCenter()
        ).into(ivProfileImg);
    }

    /**
     * Opening the drawer also refreshes customer details, so the name, image and cart count shown
     * in it are current. Closing it makes no request.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (drawer_layout.isDrawerOpen(nav_view)) {
                drawer_layout.closeDrawer(nav_view);
            } else {
                drawer_layout.openDrawer(nav_view);
                callAPI();
            }
        }
    };

    /**
     * Builds the drawer's group rows and installs the home fragment as the starting content. The
     * order of entries in drawerParentItemName defines the positions that the group click switch
     * below relies on.
     */
    private void setSideMenuDrawer() {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        String[] drawerItemName = getResources().getStringArray(R.array.drawerParentItemName);
        // The image array is read by the same index as the name array. An entry with no resource
        // gives -1, and the loop length follows the name array, so both arrays need the same
        // number of entries.
        TypedArray a = getResources().obtainTypedArray(R.array.ddrawerParentItemImage);
        for (int i = 0; i < drawerItemName.length; i++) {
            DrawerMenu items = new DrawerMenu(drawerItemName[i], a.getResourceId(i, -1));
            listDataHeader.add(items);
        }
        // A TypedArray must be recycled after use. It is released only after every resource id has
        // been copied into a DrawerMenu.
        a.recycle();
        getResources().getStringArray(R.array.about_iicd_submenu);
        // listDataChild is still empty here, so the adapter starts with no child rows under any
        // group.
        adapter = new DrawerSliderAdatper(this, listDataHeader, listDataChild, cartCount);
        expandableListView.setAdapter(adapter);
        expandableListView.setGroupIndicator(null);
        // Shows the home fragment at startup, before any drawer row is picked.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new HomeFragment()).commit();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int selectedposition, long l) {
                // Each case marks its row as selected in the adapter and redraws it, then opens a
                // screen. Rows 1, 3 and 4 send users who are not logged in to LoginActivity. Only
                // rows 0 and 2 swap the fragment inside frame_container instead of starting an
                // activity.
                switch (selectedposition) {
                    case 0:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        iv_title.setText(LocalStorage.getDeliveryAddress(Home.this));
                        iv_title.setVisibility(View.VISIBLE);
                        llSecondTab.setVisibility(View.GONE);
                        tvFragmentTitle.setVisibility(View.GONE);
                        HomeFragment homeFragment = new HomeFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, homeFragment).commit();
                        drawer_layout.closeDrawers();
                        break;
                    case 1:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        llSecondTab.setVisibility(View.GONE);
                        if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                            startActivity(new Intent(Home.this, CustomerOrdersTab.class));
                        } else {
                            startActivity(new Intent(Home.this, LoginActivity.class));
                        }
                        drawer_layout.closeDrawers();
                        break;
                    case 2:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        llSecondTab.setVisibility(View.GONE);
                        tvFragmentTitle.setText("Basket");
                        iv_title.setText(LocalStorage.getDeliveryAddress(Home.this));
                        tvFragmentTitle.setVisibility(View.VISIBLE);
                        ViewBasketListFragment basketListFragment = new ViewBasketListFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, basketListFragment).commit();
                        drawer_layout.closeDrawers();
                        break;
                    case 3:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        llSecondTab.setVisibility(View.GONE);
                        iv_title.setText(LocalStorage.getDeliveryAddress(Home.this));
                        if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                            startActivity(new Intent(Home.this, AddressListActivity.class));
                        } else {
                            startActivity(new Intent(Home.this, LoginActivity.class));
                        }
                        drawer_layout.closeDrawers();
                        break;

                    case 4:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                            startActivity(new Intent(Home.this, EditProfile.class));
                        } else {
                            startActivity(new Intent(Home.this, LoginActivity.class));
                        }
                        drawer_layout.closeDrawers();
                        break;

                    case 5:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        startActivity(new Intent(Home.this, WalletActivity.class));
                        drawer_layout.closeDrawers();
                        break;

                    case 6:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        llSecondTab.setVisibility(View.GONE);
                        iv_title.setText(LocalStorage.getDeliveryAddress(Home.this));
                        startActivity(new Intent(Home.this, CustomerSupportTab.class));
                        drawer_layout.closeDrawers();
                        break;

                    case 7:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        startActivity(new Intent(Home.this, AboutTab.class));
                        drawer_layout.closeDrawers();
                        break;

                    case 8:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        startActivity(new Intent(Home.this, AboutVersion.class));
                        drawer_layout.closeDrawers();
                        break;

                    case 9:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        // Logout runs only when the stored login flag is "true". Otherwise the row
                        // is marked selected and the drawer stays open.
                        if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                            logout();
                            drawer_layout.closeDrawers();
                        }
                        break;
                    case 10:
                        adapter.selectedposition = selectedposition;
                        adapter.notifyDataSetChanged();
                        startActivity(new Intent(Home.this, ContainerActivity.class));
                        drawer_layout.closeDrawers();
                        break;
                }
                // Returning false leaves the click unconsumed, so ExpandableListView still applies
                // its default expand or collapse handling to the group.
                return false;
            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long l) {
                // Only the first child under group 1 is handled. It pulls the content 10 pixels
                // below the toolbar, since setMargins takes pixels, then opens orders or login as
                // the group row does.
                if (i == 1 && j == 0) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) frame_container.getLayoutParams();
                    mlp.setMargins(0, 10, 0, 0);
                    frame_container.setLayoutParams(mlp);
                    llSecondTab.setVisibility(View.GONE);
                    if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                        startActivity(new Intent(Home.this, CustomerOrdersTab.class));
                    } else {
                        startActivity(new Intent(Home.this, LoginActivity.class));
                    }
                    drawer_layout.closeDrawers();
                }

                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back presses never finish this activity directly. ShowDialog.showDialog handles them
        // instead of the default behaviour.
        ShowDialog.showDialog(Home.this);
    }


    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside, so only Yes
     * or No closes it.
     */
    private void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to logout?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor;
                editor = PreferenceManager.getDefaultSharedPreferences(Home.this).edit();
                editor.remove("CUSTOMERID");
                editor.remove("CHECKISLOGIN");
                editor.remove("PROFILEIMG");
                editor.remove("FULLNAMES");
                editor.remove("CONTACT");
                editor.remove("PROFILEIMG");
                editor.remove("ISPROMOCODE");
                editor.remove("CHECKPROMOCODE");
                editor.remove("setIsRemovePromo");
                editor.remove("set_delivery_address");
                editor.remove("set_delivery_addressID");
                editor.remove("setStoreTime");
                editor.remove("FirstTimeLogin");
                // commit() writes the removals at once, before the restart below, so the new
                // instance reads the cleared preferences.
                editor.commit();
                Log.e("prefrences", "remove");
                //in case of facebook login
                Profile.getCurrentProfile();
                // A Facebook session is logged out only when a current profile exists, meaning the
                // user signed in through Facebook.
                if (Profile.getCurrentProfile() != null) {
                    Log.e("signOut", "fb");
                    LoginManager.getInstance().logOut();
                }

                // Google sign-out needs a connected client. If it is not connected, the Google
                // session is left as it is and the restart goes ahead anyway.
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                            new ResultCallback<Status>() {
                                @Override
                                public void onResult(Status status) {
                                    Log.e("signOut", "Google");
                                }
                            });
                }
                // Starts a fresh Home and finishes this one, so the views, drawer and badges are
                // rebuilt from the now-cleared stored state.
                Intent iLogin = new Intent(Home.this, Home.class);
                startActivity(iLogin);
                Home.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.cancel();
            }
        });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts the customer id with the installed version name. The "checkversion" reply is only
     * logged in onSuccess and changes nothing on screen.
     */
    private void checkVersionApi(String code) {
        try {
            JSONObject checkVersionParam = new JSONObject();
            checkVersionParam.put("cus_id", LocalStorage.getCustomerId(Home.this));
            checkVersionParam.put("version_code", code);
            Log.e("bannerParam", checkVersionParam.toString());
            WebService.checkversion(this, checkVersionParam.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the customer's details. Callers are the drawer toggle and the profile-update
     * receiver, and the reply is handled under the "get_deailts" case of onSuccess.
     */
    private void callAPI() {
        try {
            JSONObject customerDetailsParam = new JSONObject();
            customerDetailsParam.put("cus_id", LocalStorage.getCustomerId(Home.this));
            Log.e("bannerParam", customerDetailsParam.toString());
            WebService.getcustomerdetails(this, customerDetailsParam.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject result) {
        // Every WebService call made here reports back to this one method. result.method tells the
        // replies apart, and each case casts result.response to the type that request returns.
        switch (result.method) {
            case "deleteCart": {
                DeleteCartData response = (DeleteCartData) result.response;
                // When the delete fails, nothing changes: the cart flag stays "true" and no count
                // is broadcast.
                if (response.isResult()) {
                    Log.e("checkVersionData", "getMessage: " + response.getMessage());
                    LocalStorage.setIfCartExist(Home.this, "false");
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.cartcount");
                    // The server's remaining count goes out as a broadcast, not straight onto the
                    // badge, so cartCountReceiver updates the badge and the cart flag for this
                    // screen and for any other listener.
                    intent.putExtra("cartCount", response.getCart_count());
                    sendBroadcast(intent);
                }
            }
            break;

            case "checkversion": {
                CheckVersionData response = (CheckVersionData) result.response;
                if (response.isResult()) {
                    Log.e("checkVersionData", "getMessage: " + response.getMessage());

                }
            }
            break;

            case "get_deailts": {
                CustomerDetailsData response = (CustomerDetailsData) result.response;
                Log.e("get_deailts", "getMessage: " + response.getMessage());
                // The count is taken even when the data list is empty, so the badge below is
                // refreshed on every details reply.
                cartCount = response.getCart_count();
                // Only the first entry of the data list is used. An empty list leaves the stored
                // name and the profile image unchanged.
                if (response.getData().size() != 0) {
                    if (response.getData().get(0).getName().equals("")) {
                        LocalStorage.setFullName(Home.this, "Set Name");
                    } else {
                        LocalStorage.setFullName(Home.this, response.getData().get(0).getName());
                    }
                    tvCustomerName.setText(LocalStorage.getFullName(Home.this));
                    Glide.with(this).load(response.getData().get(0).getProfile_img()).apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_shopping).fitCenter()
                    ).into(ivProfileImg);

                }

                // For example, a reply with cart_count 3 shows "3" on the badge, and 0 hides it.
                // Unlike the receiver, this path does not change the stored cart flag.
                if (cartCount > 0) {
                    badge_company_notification.setVisibility(View.VISIBLE);
                    badge_company_notification.setText("" + cartCount);
                } else {
                    badge_company_notification.setVisibility(View.INVISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public void onFaliure(String error) {
        // Failed requests are only logged, so the screen keeps showing its previous name, image
        // and badge.
        Log.e("onFaliure", "error: " + error);
    }

    @Override
    public void onClick(View v) {
        // Every branch closes the drawer first. Category, address and profile screens need the
        // stored login flag to be "true"; without it they open LoginActivity instead.
        switch (v.getId()) {
            case R.id.btnAllCategory:
                drawer_layout.closeDrawers();
                if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                    startActivity(new Intent(Home.this, CategoryActivity.class));
                } else {
                    startActivity(new Intent(Home.this, LoginActivity.class));
                }

                break;

            case R.id.iv_title:
                drawer_layout.closeDrawers();
                if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                    startActivity(new Intent(Home.this, AddressListActivity.class));
                } else {
                    startActivity(new Intent(Home.this, LoginActivity.class));
                }

                break;

            case R.id.llEditProfile:
                drawer_layout.closeDrawers();
                if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                    startActivity(new Intent(Home.this, EditProfile.class));
                } else {
                    startActivity(new Intent(Home.this, LoginActivity.class));
                }
                break;

            case R.id.tvChangeLocation:
                drawer_layout.closeDrawers();
                if (LocalStorage.getCheckIsLogin(Home.this).equals("true")) {
                    startActivity(new Intent(Home.this, AddressListActivity.class));

                } else {
                    startActivity(new Intent(Home.this, LoginActivity.class));
                }

                break;

            // The basket icon always opens the basket list, whether or not the user is logged in.
            case R.id.badge3:
                drawer_layout.closeDrawers();
                startActivity(new Intent(this, ViewBasketList.class));
                break;

            case R.id.ivSearchItem:
            case R.id.tvSearchItem:
                drawer_layout.closeDrawers();
                startActivity(new Intent(this, SearchProductsActivity.class));
                break;

            case R.id.tvSignIn:
                drawer_layout.closeDrawers();
                startActivity(new Intent(this, LoginActivity.class));
                break;

            case R.id.tvSignUp:
                drawer_layout.closeDrawers();
                startActivity(new Intent(this, SignupActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered on the application context that registered them in onCreate,
        // and before super.onDestroy, while this instance is still valid.
        getApplicationContext().unregisterReceiver(updateProfileReceiver);
        getApplicationContext().unregisterReceiver(cartCountReceiver);
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs the failure. No resolution is tried, so Google sign-out in logout() is skipped
        // while the client stays disconnected.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
