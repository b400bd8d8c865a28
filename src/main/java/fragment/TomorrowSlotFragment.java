/*
 * Fetches a block of HTML text from the web service and shows it in a text view. onCreateView
 * binds tvDescription and then calls callapi. callapi sends a JSON request tagged "dataPolicy"
 * with the stored customer id, with this fragment as the callback, and onSuccess later fills the
 * text from the reply. With no connection, a no-internet dialog is shown instead and nothing is
 * sent.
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

public class TomorrowSlotFragment extends Fragment  implements DataResponse<UniveralObject> {
    /**
     * Only tvDescription is bound in onCreateView, and onSuccess writes to it.
     */
    TextView tvHeaderTitle,tvDescription;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_about_layout, null);
        tvDescription=(TextView)view.findViewById(R.id.tvDescription);

        // Runs after tvDescription is bound, so the reply handler has a view to write into.
        callapi();

        return view;
    }
    private void callapi() {
        if (CheckNetwork.isConnected(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("method", "dataPolicy");
                JSONObject jsonchild = new JSONObject();
                jsonchild.put("user_id", LocalStorage.getCustomerId(getActivity()));
                jsonObject.put("data", jsonchild);
                Log.e("UserPostsParam", jsonObject.toString());
            } catch (JSONException e) {
                // A failed put is only printed, and the partly built object is still sent below.
                e.printStackTrace();
            }
            WebService.getaboutus(TomorrowSlotFragment.this, jsonObject.toString(), getActivity());
        } else {
            MyDialog myDialog = new MyDialog(getActivity());
            myDialog.getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        // Replies are dispatched on the method name carried in the UniveralObject; only
        // "getAboutus" is handled and other names are ignored.
        switch (univeralObject.method) {
            case "getAboutus":
                AboutusData dataPolicyData=(AboutusData) univeralObject.response;
                Log.e("dataPolicyData", ":" + dataPolicyData.getMessage());
                // Uses the first entry of the data list, so the list is expected to hold at least
                // one entry, and its description is rendered as HTML.
                tvDescription.setText(Html.fromHtml(dataPolicyData.getData().get(0).getDescription()));
                break;
        }
    }

    /**
     * Failures are ignored, so the text keeps whatever the layout shows.
     */
    @Override
    public void onFaliure(String message) {
    }
}
