/*
 * Hosts a three-tab search screen: a ViewPager filled by MyAdapter with AllSearch, PeopleSearch
 * and ProductSearch fragments, under a PagerSlidingTabStrip. Typing keeps strSearchTitle up to
 * date. Tapping the search icon or pressing Send on the keyboard builds a JSON body with the
 * customer id and that title and sends it through WebService.searchitems. The reply arrives in
 * onSuccess, which hands the same result object to each of the three page fragments through
 * updateAdapter. MyAdapter keeps the three page fields pointing at the live fragments, and
 * onSuccess depends on that.
 */
package fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.selbeno.R;

import dataresponse.DataResponse;

import model.SearchItemData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class SearchProductTab extends FragmentActivity implements DataResponse<UniveralObject> {
    /**
     * Number of pages that getCount reports; positions 0 to 2 map to the three cases in
     * MyAdapter.getItem and getPageTitle.
     */
    public static int int_items = 3;
    // let's create three fragments.
    AllSearch allSearch;
    /**
     * These page fields, with allSearch above, are reassigned by MyAdapter whenever the pager
     * creates or restores a page, and onSuccess reads them to push search results.
     */
    PeopleSearch peopleSearch;
    ProductSearch productSearch;

    /**
     * Static, so it can outlive this instance; onDestroy clears it only while it still holds this
     * activity's own pager.
     */
    public static ViewPager viewPager;
    //declare things for searching
    ImageView iv_back, ivSearchGlobal;
    EditText edSearchTitle;
    RecyclerView recyclerView;
    SearchItemData searchData;
    /**
     * Trimmed copy of the search box, refreshed on every edit; it stays null until the first edit,
     * and the search handlers treat null like an empty string.
     */
    String strSearchTitle;
    PagerSlidingTabStrip tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tab_fragments);
        viewPager = findViewById(R.id.viewPager);
        iv_back = findViewById(R.id.iv_back);
        ivSearchGlobal = findViewById(R.id.ivSearchGlobal);
        edSearchTitle = findViewById(R.id.edSearchTitle);
        tabLayout = findViewById(R.id.tabs);

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With three pages and an off-screen limit of two, every page stays alive once created, so
        // all three fragment fields are set after the first layout whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The icon here and keyboard Send below run the same check: a null or empty title shows a
        // toast, otherwise a JSON body with cus_id and item_title goes to callapi.
        ivSearchGlobal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (strSearchTitle == null) {
                    Toast.makeText(getApplicationContext(), "Please Enter Search Key", Toast.LENGTH_SHORT).show();
                } else {
                    if (strSearchTitle.length() <= 0) {
                        Toast.makeText(getApplicationContext(), "Please Enter Search Key", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("cus_id", LocalStorage.getCustomerId(SearchProductTab.this));
                            object.put("item_title", "" + strSearchTitle);
                            Log.e("param", object.toString());
                            callapi(object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        edSearchTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true only when a request was sent leaves every other case, including
                // Send with an empty box, to the editor's default handling.
                boolean handled = false;
                if (i == EditorInfo.IME_ACTION_SEND) {
                    if (strSearchTitle == null) {
                        Toast.makeText(getApplicationContext(), "Please Enter Search Key", Toast.LENGTH_SHORT).show();
                    } else {
                        if (strSearchTitle.length() <= 0) {
                            Toast.makeText(getApplicationContext(), "Please Enter Search Key", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("cus_id", LocalStorage.getCustomerId(SearchProductTab.this));
                                object.put("item_title", "" + strSearchTitle);
                                Log.e("param", object.toString());
                                callapi(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
            }
        });
        edSearchTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a box holding only spaces count as empty; for example "  shoe "
                // is stored as "shoe".
                strSearchTitle = edSearchTitle.getText().toString().trim();
                Log.e("searchtitle", "" + strSearchTitle);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void callapi(String param1) {
        // This activity is passed twice, as the context and as the DataResponse whose onSuccess
        // and onFaliure receive the reply.
        WebService.searchitems(this, param1, this);
    }


    @Override
    public void onSuccess(UniveralObject valroNor) {
        // Replies are dispatched on their method tag; only "searchItem" is handled, and its
        // SearchItemData is passed unchanged to all three tabs, so they share one object.
        switch (valroNor.method) {
            case "searchItem":
                searchData = (SearchItemData) valroNor.response;
                Log.e("searchdata", " " + searchData.getMessage());
                allSearch.updateAdapter(searchData);
                peopleSearch.updateAdapter(searchData);
                productSearch.updateAdapter(searchData);
                break;
        }

    }

    @Override
    public void onFaliure(String message) {
        Log.e("error", ":" + message);
    }

    @Override
    protected void onDestroy() {
        // Comparing with this activity's own pager means a newer instance's pager, if it has
        // replaced the static, is left in place.
        if (viewPager == findViewById(R.id.viewPager)) {
            viewPager = null;
        }
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * for a page that has no existing fragment, while instantiateItem runs each time a page is
     * attached.
     */
    class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    allSearch = new AllSearch();
                    return allSearch;
                case 1:
                    peopleSearch = new PeopleSearch();
                    return peopleSearch;
                case 2:
                    productSearch = new ProductSearch();
                    return productSearch;
            }
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Rebinds the field to whichever fragment the manager returns, which also covers
            // fragments restored after recreation that getItem never built.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    allSearch = (AllSearch) fragment;
                    break;
                case 1:
                    peopleSearch = (PeopleSearch) fragment;
                    break;
                case 2:
                    productSearch = (ProductSearch) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return int_items;
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged
            // and instantiate each one again.
            return POSITION_NONE;
        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Titles differ from the field names: position 1, held in peopleSearch, is labelled
            // Categories, and position 2, held in productSearch, is labelled Products.
            switch (position) {
                case 0:
                    return "All";
                case 1:
                    return "Categories";
                case 2:
                    return "Products";
            }
            return null;
        }
    }

    /**
     * The View parameter gives these methods the signature a layout onClick attribute needs; they
     * only move the pager, here to the Categories tab and below to the Products tab.
     */
    public void jumpToPeople(View view) {
        viewPager.setCurrentItem(1);
    }

    public void jumpToPost(View view) {
        viewPager.setCurrentItem(2);
    }
}
