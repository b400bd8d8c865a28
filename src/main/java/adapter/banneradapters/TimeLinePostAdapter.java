/*
 * Binds product entries to RecyclerView rows. Each row shows a title, a description, a price, a
 * struck-through MRP, an image and a plus/minus quantity stepper. A stepper tap first changes the
 * shown quantity and the row's first cart entry. It then sends an add-to-cart request through
 * WebService with this adapter as the callback. onSuccess then updates the total, quantity and
 * basket views handed to the constructor and broadcasts the cart count. While isLoadingAdded is
 * set, a blank trailing entry is shown as a progress row.
 */
package adapter.banneradapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;
import com.selbeno.ViewPorductDetails;

import dataresponse.DataResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.AddToCartData;
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Rows come straight from arrPostData. Loading-footer state lives in isLoadingAdded. count,
 * refresh_position and dataBean are single fields shared by every row, and each bind or click
 * overwrites them.
 */
public class TimeLinePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DataResponse<UniveralObject> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;
    Activity activity;
    Context context;
    TextView tvFinalQyt, tvFinalAmount;
    LinearLayout llGoForBasket;
    TopCategoryListNewData.DataBean dataBean;

    public List<TopCategoryListNewData.DataBean> arrPostData;
    TextView tvTotalAmount;
    /**
     * Holds the quantity of whichever row was clicked last. It is rewritten from the row's text on
     * each click, so no value carries over between rows.
     */
    int count = 0;
    int refresh_position;

    /**
     * The three text views and the basket bar belong to the host screen. This adapter only writes
     * to them when a cart response arrives.
     */
    public TimeLinePostAdapter(Context context, Activity activity, List<TopCategoryListNewData.DataBean> arrPostData, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        this.context = context;
        this.activity = activity;
        this.arrPostData = arrPostData;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }


    @Override
    public void onSuccess(UniveralObject restResponse) {
        // Responses are told apart by their method string. Only "addToCart" is handled, and any
        // other method is ignored.
        switch (restResponse.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) restResponse.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                // The cart total arrives as a string and is parsed and shown with two decimals.
                // For example, "125.5" becomes "Rs.125.50".
                tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(addToCartData.getTotalCartAmount())));
                tvFinalQyt.setText("Qty." + addToCartData.getCart_count());
                // The basket bar is shown only while the server reports at least one item in the
                // cart.
                if (addToCartData.getCart_count() > 0) {
                    llGoForBasket.setVisibility(View.VISIBLE);
                } else {
                    llGoForBasket.setVisibility(View.GONE);
                }

                //*cart badge count
                Intent intent = new Intent();
                // Listeners registered for this action receive the new count under the "cartCount"
                // extra, so a cart badge elsewhere can follow the server's figure.
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", addToCartData.getCart_count());
                activity.sendBroadcast(intent);

                break;
        }
    }

    @Override
    public void onFaliure(String string) {
        Log.e("error", ":" + string);
    }


    /**
     * Removing index 0 size times empties the list front to back. The single range notification
     * comes after the loop, so RecyclerView sees one removal of all size rows. Nothing happens on
     * an empty list.
     */
    public void clearData() {
        int size = arrPostData.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                arrPostData.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * The adapter keeps the given list itself rather than a copy. Later add, remove and clear
     * calls therefore change that list, and the full refresh redraws every row.
     */
    public void filterList(List<TopCategoryListNewData.DataBean> filterList) {
        arrPostData = filterList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.child_item_layout, parent, false);
        viewHolder = new UserPostVH(v1);
        return viewHolder;
    }

    /**
     * Both loaders show the ic_notfound drawable until the image arrives and scale it with
     * fitCenter. They are given the activity, so Glide ties the request to it.
     */
    public void loadUserImage(ImageView ivProfile, String imgUrl) {
        Glide.with(activity).load(imgUrl).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(ivProfile);
    }

    public void loadImage(ImageView ivPost, String imgUrl) {
        Glide.with(activity).load(imgUrl).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(ivPost);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entry is read before the type switch. A loading footer is a blank DataBean, so this
        // read succeeds for it as well.
        dataBean = arrPostData.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                // Any exception while filling a product row is printed. The rest of that row's
                // setup is then skipped instead of stopping the whole list.
                try {
                    final UserPostVH userPostVH = (UserPostVH) holder;
                    userPostVH.tvProductTitle.setText(arrPostData.get(position).getProduct_title());
                    userPostVH.tvProdDescr.setText(arrPostData.get(position).getProduct_description());
                    userPostVH.tvActualPrice.setText("Rs." + arrPostData.get(position).getActual_price());

                    String mrpText = arrPostData.get(position).getMrp_price();
                    // A string's indexOf of itself is 0, so the strikethrough runs from 0 to the
                    // full length and covers the entire MRP text. For example, "499" is drawn
                    // fully struck out.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(mrpText);
                    spannableString.setSpan(new StrikethroughSpan(),
                            mrpText.indexOf(mrpText),
                            mrpText.indexOf(mrpText) + String.valueOf(mrpText).length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    userPostVH.tvMRPPrice.setText(spannableString);

                    userPostVH.llViewProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen receives the child product id and the parent
                            // category id as extras under these two keys.
                            Intent go_for_view_product = new Intent(activity, ViewPorductDetails.class);
                            go_for_view_product.putExtra("child_product_id", arrPostData.get(position).getChild_pro_id());
                            go_for_view_product.putExtra("parent_product_id", arrPostData.get(position).getParent_cat_id());
                            activity.startActivity(go_for_view_product);
                        }
                    });
                    // The shown quantity is the first cart entry's final quantity. With no cart
                    // entry, the row starts at "0".
                    if (arrPostData.get(position).getIsCart().size() > 0) {
                        userPostVH.tv_quantity.setText(String.valueOf(arrPostData.get(position).getIsCart().get(0).getFinal_quantity()));
                    } else {
                        userPostVH.tv_quantity.setText("0");
                    }

                    userPostVH.tv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter position is read when the click happens, because rows
                            // may have moved since this bind. The model entry changed below is the
                            // one at that current position.
                            refresh_position = holder.getAdapterPosition();
                            // The quantity comes from the displayed text, not from the model. The
                            // model's first cart entry is then kept in step, or made when there is
                            // none, so a rebind shows the same count.
                            count = Integer.parseInt(userPostVH.tv_quantity.getText().toString());

                            Log.e("llEmptyItem", "count:" + count);
                            count++;
                            userPostVH.tv_quantity.setText("" + count);
                            if (arrPostData.get(refresh_position).getIsCart().size() != 0) {
                                arrPostData.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                            } else {
                                TopCategoryListNewData.DataBean.IsCartBean cartEntry = new TopCategoryListNewData.DataBean.IsCartBean();
                                cartEntry.setFinal_quantity("" + count);
                                arrPostData.get(refresh_position).getIsCart().add(cartEntry);
                            }
                            try {
                                // The request carries the new absolute quantity rather than a
                                // change. It also carries the product id parsed to an int, a fixed
                                // pack size id of 0 and the unit actual price as the amount.
                                JSONObject request = new JSONObject();
                                request.put("cus_id", LocalStorage.getCustomerId(activity));
                                request.put("product_id", Integer.parseInt(arrPostData.get(position).getChild_pro_id()));
                                request.put("product_quantity", count);
                                request.put("pcksize_id", 0);
                                request.put("product_totalamt", arrPostData.get(position).getActual_price());
                                Log.e("addToCart", request.toString());
                                // The new quantity is already on screen and in the model before
                                // the request is sent, so the row shows it even if the call fails.
                                calladdtocartapi(request.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    userPostVH.tv_less.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh_position = holder.getAdapterPosition();
                            // Like the add handler, the minus handler starts from the displayed
                            // text. For example, "2" becomes 1, and the request asks for quantity
                            // 1.
                            count = Integer.parseInt(userPostVH.tv_quantity.getText().toString());
                            count--;
                            Log.e("lessItemCount", ":" + count);
                            userPostVH.tv_quantity.setText("" + count);
                            if (arrPostData.get(refresh_position).getIsCart().size() != 0) {
                                // The stored cart quantity is clamped at zero. A row with no cart
                                // entry gets none here, so it still rebinds as "0".
                                arrPostData.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                            }
                            // Either way a request is sent. A count that reaches zero or below is
                            // sent as quantity 0, so tapping minus on "1" or on "0" both ask the
                            // server for 0 of the product.
                            if (count > 0) {
                                try {
                                    JSONObject request = new JSONObject();
                                    request.put("cus_id", LocalStorage.getCustomerId(activity));
                                    request.put("product_id", Integer.parseInt(arrPostData.get(position).getChild_pro_id()));
                                    request.put("product_quantity", count);
                                    request.put("pcksize_id", 0);
                                    request.put("product_totalamt", arrPostData.get(position).getActual_price());
                                    Log.e("addToCart", request.toString());
                                    calladdtocartapi1(request.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The count is reset to 0 before the request. A minus tap on a row
                                // showing "0" therefore never shows or sends -1.
                                count = 0;
                                userPostVH.tv_quantity.setText("" + count);
                                try {
                                    JSONObject request = new JSONObject();
                                    request.put("cus_id", LocalStorage.getCustomerId(activity));
                                    request.put("product_id", Integer.parseInt(arrPostData.get(position).getChild_pro_id()));
                                    request.put("product_quantity", count);
                                    request.put("pcksize_id", 0);
                                    request.put("product_totalamt", arrPostData.get(position).getActual_price());
                                    Log.e("addToCart", request.toString());
                                    calladdtocartapi1(request.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    // Unlike loadImage, this load sets no placeholder. The row's image view keeps
                    // whatever it held until the new image arrives.
                    Glide.with(activity).load(arrPostData.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(userPostVH.ivProductImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case LOADING:
                break;
        }
    }

    /**
     * Both helpers pass this adapter as the callback, so the server's reply reaches onSuccess or
     * onFaliure above.
     */
    private void calladdtocartapi1(String req) {
        WebService.addtocart(this, req, activity);
    }

    private void calladdtocartapi(String req) {
        WebService.addtocart(this, req, activity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return arrPostData == null ? 0 : arrPostData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a footer, and only while isLoadingAdded is set. For
        // example, with 5 entries and a footer added, position 4 is LOADING and positions 0 to 3
        // are ITEM.
        return (position == arrPostData.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Each item is appended at the end and announced as a single insertion at its new index.
     */
    public void add(TopCategoryListNewData.DataBean dataBean) {
        arrPostData.add(dataBean);
        notifyItemInserted(arrPostData.size() - 1);
    }

    public void addAll(List<TopCategoryListNewData.DataBean> dataBeans) {
        // Items are added one at a time, so RecyclerView gets one insertion notice per item
        // instead of a single range.
        for (TopCategoryListNewData.DataBean dataBean : dataBeans) {
            add(dataBean);
        }
    }

    /**
     * The item is found with indexOf, so the first entry equal to it is removed. An item not in
     * the list causes no change and no notification.
     */
    public void remove(TopCategoryListNewData.DataBean dataBean) {
        int position = arrPostData.indexOf(dataBean);
        if (position > -1) {
            arrPostData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first so the last remaining entry is no longer treated as a footer
        // while the list shrinks. Entries are then removed from the front until the count reaches
        // zero.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The flag is set before the blank entry is added. When the insertion is bound, its last
     * position already reports LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new TopCategoryListNewData.DataBean());
    }

    /**
     * The last entry is taken to be the footer and is removed whenever it is non-null. The flag is
     * cleared first so earlier positions stay ITEM rows.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = arrPostData.size() - 1;
        TopCategoryListNewData.DataBean item = getItem(position);
        if (item != null) {
            arrPostData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TopCategoryListNewData.DataBean getItem(int position) {
        return arrPostData.get(position);
    }

    /**
     * Holds the progress layout. It has no bound data, and onBindViewHolder leaves LOADING rows
     * untouched.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each run of letters gets its first letter upper-cased and the rest lower-cased, while other
     * characters stay as they are. For example, "hELLO wORLD-x" becomes "Hello World-X" and
     * "abc1def" becomes "Abc1Def".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Looks up every row view once when a product row is inflated. Binding then fills these
     * references without searching the layout again.
     */
    protected class UserPostVH extends RecyclerView.ViewHolder {
        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle, tvProdDescr, tvShowCustomProduct;
        public TextView tvMRPPrice, tvActualPrice;

        TextView tv_quantity, tv_add, tv_less;
        LinearLayout llEmptyItem, llAddItem, llViewProductdetails;

        public UserPostVH(View itemView) {
            super(itemView);

            llViewProduct = itemView.findViewById(R.id.llViewProduct);
            ivProductImg = itemView.findViewById(R.id.ivProductImg);
            tvProductTitle = itemView.findViewById(R.id.tvProductTitle);
            tvProdDescr = itemView.findViewById(R.id.tvProdDescr);
            tvMRPPrice = itemView.findViewById(R.id.tvMRPPrice);
            tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_less = itemView.findViewById(R.id.tv_less);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);
            llEmptyItem = itemView.findViewById(R.id.llEmptyItem);
            llAddItem = itemView.findViewById(R.id.llAddItem);
            llViewProduct = itemView.findViewById(R.id.llViewProduct);
            llViewProductdetails = itemView.findViewById(R.id.llViewProductdetails);
        }
    }
}
