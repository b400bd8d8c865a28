/*
 * Shows the distributor's business details, fetched with the same app-policy request that the
 * about-us screen uses. Creating the view sends the stored customer id to WebService.getAppPolicy
 * with this fragment as the callback, or shows a no-internet dialog when offline. onSuccess then
 * renders the first entry's business name and description as HTML.
 */
package fragment;

import android.os.Bundle;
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

public class CustomerFragment extends Fragment implements DataResponse<UniveralObject> {
    TextView tvShowDistributorEmail,tvShowDistributorPhone,tvShowDistributorBusinessName,tvShowDistributorAddress;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_layout, container, false);
        tvShowDistributorEmail=(TextView)view.findViewById(R.id.tvShowDistributorEmail);
        tvShowDistributorPhone =(TextView)view.findViewById(R.id.tvShowDistributorPhone);
        tvShowDistributorBusinessName =(TextView)view.findViewById(R.id.tvShowDistributorBusinessName);
        tvShowDistributorAddress =(TextView)view.findViewById(R.id.tvShowDistributorAddress);
        // The four views are looked up before the request starts, so they exist when the reply
        // lands in onSuccess.
        callapi();
        return view;


    }

    private void callapi() {

        if (CheckNetwork.isConnected(getActivity())) {

            JSONObject policyParam = null;
            try {
                policyParam = new JSONObject();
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
                // Only the business-name view is written here: the name and the description are
                // joined by <br>, which Html.fromHtml turns into a line break. Only the first data
                // entry is read, so the list must not be empty.
                tvShowDistributorBusinessName.setText(Html.fromHtml(dataPolicyData.getData().get(0).getBusiness_name()+"<br>"+dataPolicyData.getData().get(0).getDescription()));
                break;
        }
    }

    /**
     * An error reply is dropped and nothing is shown.
     */
    @Override
    public void onFaliure(String msgError) {

    }


}
