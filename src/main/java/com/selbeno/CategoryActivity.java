/*
 * Lists product categories for the stored customer in a two-column staggered grid with even
 * gutters. onCreate sends one request, and the reply arrives in onSuccess under
 * "getPCategoryList". onSuccess then installs the spacing decoration, the layout manager and
 * MenuGridAdapter. Tapping a card opens CategoryProductsList with that category's id and name, and
 * the back arrow finishes the screen.
 */
package com.selbeno;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import banners.CategoryProductsList;

import com.bumptech.glide.Glide;

import dataresponse.DataResponse;

import java.util.List;

import model.MenuListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class CategoryActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {

    RecyclerView recyclerView;
    private List<MenuListData.DataBean> itemsList;
    int spacingInPixels;
    ImageView iv_back;
    TextView tvHeader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_category_layout);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvHeader = (TextView) findViewById(R.id.tvHeaderName);
        tvHeader.setText("All Categories");
        // Requested only once per creation; unlike a request made in onResume, the grid is not
        // refreshed when the user returns to this screen.
        callAPI();
        iv_back.setOnClickListener(this);
    }

    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(CategoryActivity.this));
            Log.e("allCategoryParam", jsonObject.toString());
            WebService.getCategoryList(CategoryActivity.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(UniveralObject o) {
        switch (o.method) {
            case "getPCategoryList":
                MenuListData categoryListData = (MenuListData) o.response;
                Log.e("categoryListData", "msg: " + categoryListData.getMessage());
                itemsList = categoryListData.getData();
                spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                // Its span count of 2 must equal the layout manager's, or the offsets are computed
                // for the wrong number of columns.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                MenuGridAdapter menuGridAdapter = new MenuGridAdapter(this, itemsList);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(menuGridAdapter);
                break;
        }
    }

    @Override
    public void onFaliure(String s) {
        // Failures are only logged; the grid stays empty.
        Log.e("onFaliure", "error: " + s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Splits one spacing value across the columns so that every item receives the same total
     * horizontal inset. With spacing 12, two columns and edges included, column 0 gets left 12 and
     * right 6, and column 1 gets left 6 and right 12. Both outer edges are then 12, and the middle
     * gap is 6 + 6 = 12.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;

        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is taken from the adapter position, so items are assumed to fill the
            // columns left to right in order.
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // With edges, only the first row gets a top inset; each later row is separated by
                // the bottom inset of the row above it.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the outer sides get nothing. With spacing 12, column 0 gets left 0
                // and right 6, and column 1 gets left 6 and right 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Rows after the first get a top gap, so there is no outer top or bottom margin.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.MyViewHolder> {

        private Context context;
        private List<MenuListData.DataBean> categoryList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvtitle;
            public CardView card_view;
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                card_view = (CardView) view.findViewById(R.id.card_view);
                imageView = (ImageView) view.findViewById(R.id.thumbnail);
                tvtitle = (TextView) view.findViewById(R.id.tvtitle);
            }
        }

        public MenuGridAdapter(Context context, List<MenuListData.DataBean> categoryList) {
            this.context = context;
            this.categoryList = categoryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // The category's product_name field supplies the card title, and getProd_id supplies
            // the id passed on tap.
            holder.tvtitle.setText(categoryList.get(position).getProduct_name());

            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CategoryActivity.this, CategoryProductsList.class);
                    // CategoryProductsList reads these two extras: the category id under
                    // "parent_category_id" and its name under "strHeading".
                    intent.putExtra("parent_category_id", categoryList.get(position).getProd_id());
                    intent.putExtra("strHeading", categoryList.get(position).getProduct_name());
                    startActivity(intent);
                }
            });


            // Glide loads the category image from product_img into the card's thumbnail, tied to
            // this activity's lifecycle.
            Glide.with(CategoryActivity.this)
                    .load(categoryList.get(position).getProduct_img())
                    .into(holder.imageView);

        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }
    }
}
