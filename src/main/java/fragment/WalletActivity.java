/*
 * Shows the customer's wallet balance and its entries. onCreate sets the layout, sends a request
 * carrying the stored customer id, and binds views in init. The reply arrives in onSuccess, which
 * sets the total and fills the RecyclerView with a WalletAdapter over the returned entries.
 * onSuccess relies on the views bound in init. The back icon simply finishes the activity.
 */
package fragment;

import adapter.WalletAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.List;

import model.WalletBalanceData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class WalletActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    RecyclerView recycler_view;
    ImageView iv_back;
    TextView tvHeaderName,tvWalletBalance;
    LinearLayoutManager linearLayoutManager;
    WalletAdapter walletAdapter;
    /**
     * Holds the entries from the latest successful reply; each reply replaces the list wholesale
     * rather than merging into it.
     */
    List<WalletBalanceData.DataBean> walletBalanceList;
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_layout);
        callAPI();
        init();
    }

    private void init() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvWalletBalance=(TextView)findViewById(R.id.tvWalletBalance);
        tvHeaderName = (TextView)findViewById(R.id.tvHeaderName);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // Vertical and not reversed, so entries appear top to bottom in the order the reply lists
        // them.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        tvHeaderName.setText("Wallet");
        iv_back.setOnClickListener(this);
    }

    private void callAPI() {
        try {

            JSONObject jobj = new JSONObject();
            jobj.put("cus_id", LocalStorage.getCustomerId(this));

            Log.e("MemberParam", jobj.toString());
            // The activity serves both as the response callback and as the Context for the
            // request.
            WebService.getwalletbalance(this, jobj.toString(), this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        switch (univeralObject.method) {
            case "getWalletBalance":
                WalletBalanceData response = (WalletBalanceData) (univeralObject.response);
                Log.e("walletBalanceData", "msg:" + response.getMessage());
                // When result is false nothing changes, so the balance text and the list keep
                // their layout defaults.
                if (response.isResult()) {
                    walletBalanceList = response.getData();
                    // The amount is appended unformatted, so a total of 250 shows as "Rs.250".
                    tvWalletBalance.setText("Rs."+response.getTotalCartAmount());
                    // A new adapter is built on every successful reply instead of updating the old
                    // one.
                    walletAdapter = new WalletAdapter(this, walletBalanceList);
                    recycler_view.setAdapter(walletAdapter);

                }
                break;
        }
    }

    /**
     * Failures are ignored; the screen keeps its previous content.
     */
    @Override
    public void onFaliure(String message) {

    }
}
