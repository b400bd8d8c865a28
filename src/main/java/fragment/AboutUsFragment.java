/*
 * Shows the about-us text fetched from the server. When the view is created, it sends the stored
 * customer id as a JSON body to WebService.getAppPolicy with this fragment as the callback, or
 * shows a no-internet dialog when offline. The reply comes back through onSuccess, which picks the
 * case by the method name on the UniveralObject, casts its response to GetAppPolicyData and
 * renders the first entry's about-us field as HTML.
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

public class AboutUsFragment extends Fragment implements DataResponse<UniveralObject> {

    TextView tvHeaderTitle, tvDescription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_about_layout, null);
        // tvDescription must be assigned before callapi runs, since onSuccess writes into it when
        // the reply arrives.
        tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        callapi();
        return view;
    }

    private void callapi() {

        if (CheckNetwork.isConnected(getActivity())) {
            JSONObject policyParam = null;
            try {
                policyParam = new JSONObject();
                // The request body is a one-key object holding the customer id read from
                // LocalStorage, serialised with toString below.
                policyParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                Log.e("getOrdersParam", policyParam.toString());
                WebService.getAppPolicy(this, policyParam.toString(), getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            new MyDialog(getActivity()).getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {
            case "getAppPolicy":
                GetAppPolicyData dataPolicyData = (GetAppPolicyData) object.response;
                Log.e("dataPolicyData", ":" + dataPolicyData.getMessage());
                // Only the first entry of the data list is used, so the reply must hold at least
                // one.
                tvDescription.setText(Html.fromHtml(dataPolicyData.getData().get(0).getAbout_us()));
                break;
        }
    }

    @Override
    public void onFaliure(String msgError) {

    }
}
