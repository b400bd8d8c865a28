/*
 * Loads the customer's product menu and attaches a popup autocomplete to the search field.
 * onCreate gives the RecyclerView a linear layout manager and sends "cus_id" to
 * WebService.getallcatgorytab. Only a "getAllCatgoryTab" reply with a true result stores the beans
 * and then builds the Autocomplete, so the field offers no suggestions until that reply arrives.
 * Picking a suggestion replaces the field's text with that product's name.
 */
package com.selbeno;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;

import dataresponse.DataResponse;

import java.util.List;

import model.MenuListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class SearchItem extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    EditText edSearchByName;
    ImageView iv_back;
    RecyclerView recycler_view;
    /**
     * Filled from the menu reply and handed to UserPresenter when the autocomplete is built.
     */
    List<MenuListData.DataBean> arrSearchTabData;
    private Autocomplete userAutocomplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comman_search_bar_layout);
        edSearchByName = findViewById(R.id.edSearchByName);
        recycler_view = findViewById(R.id.recycler_view);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // The request is sent before the layout manager is set; the reply arrives through
        // onSuccess later.
        callAPI();


        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchItem.this);
        recycler_view.setLayoutManager(layoutManager);
    }
    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(SearchItem.this));
            Log.e("CartListReq", jsonObject.toString());
            WebService.getallcatgorytab(SearchItem.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {

            case "getAllCatgoryTab":
                MenuListData searchTabData = (MenuListData) object.response;
                Log.e("searchTabData", "msg:" + searchTabData.getMessage());
                if (searchTabData.isResult()) {
                    // Must be assigned before setupUserAutocomplete, because the presenter is
                    // built from this list.
                    arrSearchTabData = searchTabData.getData();
                    setupUserAutocomplete();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }
    /**
     * User autocomplete setup.
     */
    private void setupUserAutocomplete() {
        AutocompleteCallback<MenuListData.DataBean> callback = new AutocompleteCallback<MenuListData.DataBean>() {
            @Override
            public boolean onPopupItemClicked(Editable editable, MenuListData.DataBean item) {
                // Clearing first makes the chosen product name replace everything typed, not add
                // to it.
                editable.clear();
                editable.append(item.getProduct_name());
                // Returning true lets the library close the popup after the pick.
                return true;
            }

            @Override
            public void onPopupVisibilityChanged(boolean shown) {
            }
        };

        ColorDrawable backgroundDrawable = new ColorDrawable(Color.WHITE);
        UserPresenter presenter = new UserPresenter(this, arrSearchTabData);
        // Binds the popup to edSearchByName with an elevation of 0.5, a white background, the
        // presenter that supplies the items and the click callback. A later successful reply would
        // build another one on the same field.
        userAutocomplete = Autocomplete.on(edSearchByName)
                .with(0.5f)
                .with(backgroundDrawable)
                .with(presenter)
                .with(callback)
                .build();
    }


}
