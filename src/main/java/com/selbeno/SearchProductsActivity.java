/*
 * Sends a product title search and lists the matches. A TextWatcher keeps strSearchTitle equal to
 * the trimmed field text. The search icon and the keyboard's send action both check it and, when
 * it is not empty, post "cus_id" and "item_title" to WebService.searchitems. A "searchItem"
 * reply's product list is handed to a new SearchAdapter, and failures are only logged.
 */
package com.selbeno;

import adapter.SearchAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import java.util.List;

import model.SearchItemData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class SearchProductsActivity extends AppCompatActivity implements DataResponse<UniveralObject>{

    private ImageView ivSearchGlobal,iv_back;
    private EditText edSearchTitle;
    private RecyclerView recyProdcutSearch;
    SearchItemData searchData;
    private List<SearchItemData.ProductBean>arrProductsList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null until the first text change, then always the trimmed text of the field.
     */
    private String strSearchTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_product_layout);
        recyProdcutSearch = (RecyclerView)findViewById(R.id.recyProdcutSearch);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        ivSearchGlobal = (ImageView)findViewById(R.id.ivSearchGlobal);
        edSearchTitle = (EditText)findViewById(R.id.edSearchTitle);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        ivSearchGlobal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Null means nothing has been typed yet, and an empty string means the field was
                // cleared or holds only spaces. Both cases show the same toast.
                if(strSearchTitle == null){

                    Toast.makeText(getApplicationContext(),"Please Enter Search Key",Toast.LENGTH_SHORT).show();
                }
                else if(strSearchTitle.length()>0){

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(SearchProductsActivity.this));
                        // Prefixing "" stores the title as a JSON string value.
                        jsonObject.put("item_title", ""+strSearchTitle);
                        Log.e("param",jsonObject.toString());
                        callapi(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else{

                    Toast.makeText(getApplicationContext(),"Please Enter Search Key",Toast.LENGTH_SHORT).show();
                }

            }
        });
        edSearchTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed, and only after a request was sent. Every other
                // action, and an empty search, returns false so the default editor handling still
                // runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    if(strSearchTitle == null){

                        Toast.makeText(getApplicationContext(),"Please Enter Search Key",Toast.LENGTH_SHORT).show();
                    }
                    else if(strSearchTitle.length()>0){

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(SearchProductsActivity.this));
                            jsonObject.put("item_title", ""+strSearchTitle);
                            Log.e("param",jsonObject.toString());
                            callapi(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handled = true;
                    }
                    else{

                        Toast.makeText(getApplicationContext(),"Please Enter Search Key",Toast.LENGTH_SHORT).show();
                    }
                }
                return handled;
            }
        });
        edSearchTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the whole field rather than the changed span, so "  soap " is stored as
                // "soap".
                strSearchTitle = edSearchTitle.getText().toString().trim();
                Log.e("searchtitle","" +strSearchTitle);

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    private void callapi(String jsonObject) {

        WebService.searchitems(SearchProductsActivity.this, jsonObject, this);

    }

    @Override
    public void onSuccess(UniveralObject object) {

        switch (object.method) {
            case "searchItem":
                searchData = (SearchItemData) object.response;
                Log.e("searchdata", " "+searchData.getMessage());
                // No isResult check is made here, so whatever product list the reply carries goes
                // straight to the adapter.
                arrProductsList = searchData.getProduct();

                // A new layout manager and adapter replace the previous ones on every search
                // reply.
                mLayoutManager = new LinearLayoutManager(SearchProductsActivity.this);
                recyProdcutSearch.setLayoutManager(mLayoutManager);
                SearchAdapter searchAdapter = new SearchAdapter(SearchProductsActivity.this,arrProductsList);
                recyProdcutSearch.setItemAnimator(new DefaultItemAnimator());
                recyProdcutSearch.setAdapter(searchAdapter);

                break;
        }

    }

    @Override
    public void onFaliure(String message) {

        // A failure only writes a log line; the list on screen keeps its last results.
        Log.e("error",":" +message);
    }
}
