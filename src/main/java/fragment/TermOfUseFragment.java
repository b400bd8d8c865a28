/*
 * Shows the app's terms of use. onCreateView inflates a text layout and calls callapi; with a
 * connection, callapi sends the customer id to WebService.getAppPolicy with this fragment as the
 * DataResponse, otherwise it shows MyDialog's no-internet dialog. onSuccess renders the reply's
 * term_of_use text as HTML.
 */
package fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import newmodel.GetAppPolicyData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class TermOfUseFragment extends Fragment implements DataResponse<UniveralObject> {
    TextView tvHeaderTitle, tvDescription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_about_layout, null);
        tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        callapi();
        return view;
    }

    private void callapi() {
        // Without a connection no request is made, so the description keeps whatever the layout
        // defines.
        if (CheckNetwork.isConnected(getActivity())) {
            try {
                JSONObject object = new JSONObject();
                object.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                Log.e("getOrdersParam", object.toString());
                WebService.getAppPolicy(this, object.toString(), getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            MyDialog myDialog = new MyDialog(getActivity());
            myDialog.getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        switch (valroNor.method) {
            case "getAppPolicy":
                // Only the first entry of the reply's data list is shown; its term_of_use is
                // parsed as HTML, so tags in it display as formatting.
                GetAppPolicyData getAppPolicyData = (GetAppPolicyData) valroNor.response;
                Log.e("getAppPolicy", ":" + getAppPolicyData.getMessage());
                tvDescription.setText(Html.fromHtml(getAppPolicyData.getData().get(0).getTerm_of_use()));
                break;
        }

    }

    @Override
    public void onFaliure(String message) {

    }
}
