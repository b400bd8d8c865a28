/*
 * Shows a description text from the server. onCreateView inflates a text layout and calls callapi;
 * when connected, callapi sends a JSON body to WebService.getaboutus, otherwise it shows a
 * no-internet dialog. onSuccess renders the description of the first entry in the AboutusData
 * reply as HTML.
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

import model.AboutusData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class TodaySlotFragment extends Fragment implements DataResponse<UniveralObject> {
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
        if (CheckNetwork.isConnected(getActivity())) {
            // The body nests the customer id as user_id inside a data object, alongside a method
            // field set to dataPolicy.
            JSONObject object = new JSONObject();
            try {
                object.put("method", "dataPolicy");
                JSONObject object1 = new JSONObject();
                object1.put("user_id", LocalStorage.getCustomerId(getActivity()));
                object.put("data", object1);
                Log.e("UserPostsParam", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The call sits outside the try, so if building the JSON fails, the request still goes
            // out with whatever fields were already added.
            WebService.getaboutus(this, object.toString(), getActivity());
        } else {
            MyDialog myDialog = new MyDialog(getActivity());
            myDialog.getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        // Only replies tagged getAboutus are handled, and just the first entry's description is
        // parsed as HTML into tvDescription.
        switch (valroNor.method) {
            case "getAboutus":
                AboutusData getAboutUsData = (AboutusData) valroNor.response;
                Log.e("dataPolicyData", ":" + getAboutUsData.getMessage());
                tvDescription.setText(Html.fromHtml(getAboutUsData.getData().get(0).getDescription()));
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }
}
