/*
 * Binds cart rows to a RecyclerView and keeps a running subtotal, tax and grand total in TextViews
 * that the caller passes in. Each bind records the product's id, quantity and line price in
 * arrCartCount. On a product's first bind, it also adds that line price to the subtotal read back
 * from the amount view. The minus and plus taps post the new quantity as JSON through
 * WebService.addtocart, show a progress dialog and change the subtotal by one unit price.
 * onSuccess and onFaliure close that dialog, so showDialoge must run before each request.
 */
package adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.AddToCartData;
import model.CartListData;
import model.HaveSomeCartItemData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Implements DataResponse so it can pass itself to WebService as the response callback. It is also
 * registered as the click listener of btnOrderFood.
 */
public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.MyViewHolder> implements View.OnClickListener, DataResponse<UniveralObject> {

    /**
     * Scratch value for the promo branches of the taps: the subtotal parsed from the amount view
     * before one unit is added or subtracted.
     */
    private float original_val;
    Button btnOrderFood;
    LinearLayout llGoForCheckout, llCartEmpty;
    Activity context;
    public List<CartListData.DataBean> menuList;
    TextView amount, tax, total_amount, tax_rate;
    RecyclerView rv_menu_item;
    /**
     * Adapter position of the most recently tapped row. onSuccess removes this index when the
     * server reports a quantity of 0, so it always refers to the latest tap, not to the request
     * being answered.
     */
    int refresh_position;
    float product_tax;
    ArrayList<Integer> list_id = new ArrayList<>();
    float Totalamount;
    /**
     * Shared by every bind and both taps. Each one overwrites it before use, so it never carries a
     * value from one row to another.
     */
    int count = 0;
    /**
     * One entry per child_pro_id, holding the item id, quantity and line price. Binds and taps
     * search it by item id.
     */
    public ArrayList<HaveSomeCartItemData> arrCartCount = new ArrayList<>();
    boolean firstcall = false;
    public ProgressDialog progressDoalog;
    /**
     * calculation fills strTax, total_amt and sub_total with string forms of the tax rate, total
     * and raw subtotal.
     */
    String strTax, total_amt, distri_id, sub_total;

    /**
     * Keeps references to the caller's summary views and order button. Totals are written straight
     * into these views, so they must already show a parseable "Rs." amount before the first bind.
     */
    public BasketItemAdapter(Activity context, List<CartListData.DataBean> cartList_data, TextView amount, TextView tax, TextView total_amount, TextView tax_rate, float product_tax, Button btnOrderFood, RecyclerView rv_menu_item) {
        this.context = context;
        this.menuList = cartList_data;
        this.amount = amount;
        this.tax = tax;
        this.total_amount = total_amount;
        this.product_tax = product_tax;
        this.tax_rate = tax_rate;
        this.btnOrderFood = btnOrderFood;
        this.btnOrderFood.setOnClickListener(this);
        this.rv_menu_item = rv_menu_item;
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {

        // Dispatches on the name of the call that produced the response. Only "addToCart" is
        // handled. Other names leave the progress dialog open.
        switch (univeralObject.method) {
            case "addToCart":
                final AddToCartData addToCartData = (AddToCartData) univeralObject.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                progressDoalog.dismiss();

                // A server quantity of 0 means the product left the cart, so the row at
                // refresh_position is dropped from both the list and the view.
                if (addToCartData.getProdcut_quantity() == 0) {
                    menuList.remove(refresh_position);
                    notifyItemRemoved(refresh_position);
                    // llCartEmpty and llGoForCheckout are not set by the constructor. They are
                    // switched only once they have been assigned.
                    if (menuList.size() == 0) {
                        rv_menu_item.setVisibility(View.GONE);
                        if (llCartEmpty != null) llCartEmpty.setVisibility(View.VISIBLE);
                        if (llGoForCheckout != null) llGoForCheckout.setVisibility(View.GONE);
                    }
                }

                // Broadcasts the server's cart count under this action so that any receiver
                // registered for it can refresh its count.
                Intent updatecartbatchintent = new Intent();
                updatecartbatchintent.setAction("start.fragment.action.cartcount");
                updatecartbatchintent.putExtra("cartCount", addToCartData.getCart_count());
                context.sendBroadcast(updatecartbatchintent);

                break;

            default:
        }
    }

    @Override
    public void onFaliure(String msg) {
        // Only logs and closes the dialog. The quantity and totals that the tap already changed on
        // screen stay as they are.
        Log.e("error", "" + msg);
        progressDoalog.dismiss();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_cart_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Derives tax and total from a subtotal. For example, subTotal 210.0 with product_tax 5 gives
     * taxAmount 10.5, shown as "10.50", and a total of 210.0 + 10.50 = "220.50". The tax is
     * rounded to two places before it is added, so the total matches the tax figure on screen.
     */
    private void calculation(float subTotal) {

        // Keeps the unrounded float text, for example "210.0", unlike the two-decimal text shown
        // in the amount view.
        sub_total = subTotal + "";

        // Locale.US keeps a dot as the decimal separator, so the later Float.parseFloat of this
        // view's text succeeds.
        amount.setText("Rs." + String.format(Locale.US, "%.2f", subTotal));

        strTax = product_tax + "";
        double taxAmount = (product_tax * subTotal / 100);
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        tax.setText("Rs." + df.format(taxAmount));
        total_amt = String.format("%.2f", (subTotal + Float.parseFloat(df.format(taxAmount))));
        total_amount.setText("Rs." + total_amt);
    }


    /**
     * Colours the order button with range_bg_color_app when arrCartCount is empty and with
     * colorPrimary otherwise. The SDK check picks Resources.getColor on API 23 and above and
     * ContextCompat.getColor below it.
     */
    private void makeEnableDisable() {
        if (arrCartCount.size() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.range_bg_color_app));
            else
                btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.range_bg_color_app));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            else
                btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        holder.tv_menuItemName.setText(menuList.get(position).getProduct_title());
        holder.tvMenuItemDescription.setText(menuList.get(position).getProduct_description());

        // pcksize_id "0" means the item's own actual_price applies. Any other value takes the
        // price from customize_item, where the loop leaves the last entry's price in place.
        // Integer.parseInt throws on text that is not numeric.
        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
            holder.tvActualPrice.setText("Rs." + menuList.get(holder.getAdapterPosition()).getActual_price());
        } else {
            for (int k = 0; k < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); k++) {
                holder.tvActualPrice.setText("Rs." + menuList.get(holder.getAdapterPosition()).getCustomize_item().get(k).getActual_price());
            }
        }


        Glide.with(context)
                .load(menuList.get(position).getProduct_img())
                .apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

        final HaveSomeCartItemData singleProduct = new HaveSomeCartItemData();

        // Restores a quantity already recorded for this product. The server's final_quantity
        // replaces this text further down.
        for (int m = 0; m < arrCartCount.size(); m++) {
            if (arrCartCount.get(m).getItemID() == Integer.parseInt(menuList.get(position).getChild_pro_id())) {
                holder.tv_quantity.setText("" + arrCartCount.get(m).getItemCount());
            }
        }

        // The bound quantity comes from the model's final_quantity and not from the text in the
        // view.
        count = Integer.parseInt(menuList.get(position).getFinal_quantity());

        singleProduct.setItemID(Integer.parseInt(menuList.get(position).getChild_pro_id()));
        singleProduct.setItemCount(count);

        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
            // Line price is quantity × unit price, for example 2 × 45.0 = 90.0.
            singleProduct.setItemPrice(count * Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()));
        } else {
            for (int g = 0; g < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); g++) {
                singleProduct.setItemPrice(count * Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(g).getActual_price()));
            }
        }

        // Appended on the first bind of a product and replaced on later binds. makeEnableDisable
        // bases the button colour on whether this list is empty.
        boolean isBoundBefore = false;
        for (int m = 0; m < arrCartCount.size(); m++) {
            if (arrCartCount.get(m).getItemID() == Integer.parseInt(menuList.get(position).getChild_pro_id())) {
                arrCartCount.set(m, singleProduct);
                isBoundBefore = true;
                break;
            }
        }
        if (!isBoundBefore) {
            arrCartCount.add(singleProduct);
        }

        holder.tv_quantity.setText("" + (count));
        // The running subtotal lives only in the amount TextView. It is parsed back by stripping
        // "Rs.", and the first bind of a row adds its line price on top. For example, "Rs.120.00" plus 2
        // × 45.0 gives calculation(210.0).
        float subTotal = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

        Log.e("Calculation", "First-subTotal:" + subTotal);

        // Only a product's first bind adds its line price. Binding the same product again after
        // scrolling keeps the subtotal unchanged.
        calculation(isBoundBefore ? subTotal : subTotal + singleProduct.getItemPrice());


        // Minus tap: computes the new quantity, sends it to the server, then updates the count and
        // subtotal on screen without waiting for the response.
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saved so that onSuccess can remove this row if the server returns a quantity of
                // 0.
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);

                showDialoge();

                // The current quantity is read from the row's TextView, which the taps keep up to
                // date. The model's final_quantity is not changed.
                count = Integer.parseInt(holder.tv_quantity.getText().toString());
                count = count - 1;


                // The request carries the customer id, product id, new quantity, pack size and,
                // under "product_totalamt", the unit price and not quantity × price.
                JSONObject jsonObject = new JSONObject();

                try {

                    jsonObject.put("cus_id", LocalStorage.getCustomerId(context));
                    jsonObject.put("product_id", menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                    jsonObject.put("product_quantity", count);

                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                        jsonObject.put("product_totalamt", menuList.get(holder.getAdapterPosition()).getActual_price());
                    } else {
                        for (int i = 0; i < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); i++) {
                            jsonObject.put("product_totalamt", menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                        }
                    }

                    jsonObject.put("pcksize_id", menuList.get(holder.getAdapterPosition()).getPcksize_id());

                    Log.e("addToCart", "" + jsonObject.toString());

                } catch (JSONException je) {
                    je.printStackTrace();
                }

                // The request is sent before the local totals change. Those totals are not
                // recomputed from the server's reply.
                calladdtocartapi(jsonObject.toString());

                // stays 0 when the product is not found in the cart list
                float subTotal = 0;

                // Quantity is still at least 1 after the decrement: update the cart entry and
                // subtract one unit price.
                if (count > 0) {


                    boolean isALreadyThere = false;

                    // Updates the entry that was bound for this row. If the product is missing,
                    // for example after it was taken out at zero, the row's entry is added back.
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                            isALreadyThere = true;
                            singleProduct.setItemCount(count);
                            break;
                        }
                    }

                    if (!isALreadyThere) {
                        arrCartCount.add(singleProduct);
                    }

                    holder.tv_quantity.setText("" + count);


                    // The promo flag is stored as text. Any value other than "false" takes the
                    // promo branch below.
                    if (LocalStorage.getisPromoCodeApply(context).equals("false")) {
                        // For example, "Rs.210.00" with a unit price of 45.0 gives a subtotal of
                        // 165.0, with tax and total recomputed from that.
                        float currentTotal = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if ((Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID())) {

                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                                    subTotal = currentTotal - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                } else {
                                    for (int k = 0; k < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); k++) {
                                        subTotal = currentTotal - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(k).getActual_price());
                                    }
                                }
                                break;
                            }
                        }

                        calculation(subTotal);
                        return;
                    }

                    // it is for promocode value when user selected less product when promocode is apply
                    original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                    // Subtracts one unit price from original_val in the same way as the branch
                    // without a promo.
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if ((Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID())) {

                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                                subTotal = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                            } else {
                                for (int k = 0; k < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); k++) {
                                    subTotal = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(k).getActual_price());
                                }
                            }
                            break;
                        }
                    }

                    calculation(subTotal);

                    // Clearing the flag makes the next tap take the path without a promo again.
                    LocalStorage.setisPromoCodeApply(context, "false");

                } else {
                    // A quantity that would go below 1 is held at 0. The row's cart entry is
                    // removed and the price of its last unit is subtracted.
                    count = 0;
                    // The cart entry records 0 before the entry is removed.
                    singleProduct.setItemCount(count);

                    if (LocalStorage.getisPromoCodeApply(context).equals("false")) {
                        subTotal = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                // For example, quantity 1 at 45.0 from "Rs.45.00" gives a subtotal
                                // of 0.0.
                                subTotal = subTotal - unitPrice(menuList.get(holder.getAdapterPosition()));
                                // Removing the entry stops later searches by id from matching, so
                                // a later plus tap appends the row's object again.
                                arrCartCount.remove(i);
                                break;
                            }
                        }

                        calculation(subTotal);

                        return;
                    }

                    // it is for promocode value when user selected less product when promocode is apply
                    original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                    // With a promo applied, a plain item subtracts actual_price and a packed item
                    // subtracts its customize price through unitPrice.
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if ((Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID())) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                                subTotal = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                            } else {
                                subTotal = original_val - unitPrice(menuList.get(holder.getAdapterPosition()));
                            }
                            break;
                        }
                    }

                    // calculation runs with 0 when no cart entry matched, which shows Rs.0.00.
                    calculation(subTotal);

                    LocalStorage.setisPromoCodeApply(context, "false");
                }

            }
        });


        // Plus tap: same request as the minus tap with the quantity raised by one, followed by
        // adding one unit price to the subtotal.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on every plus tap.
                firstcall = true;
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);

                count = Integer.parseInt(holder.tv_quantity.getText().toString());


                count = count + 1;

                JSONObject jsonObject = new JSONObject();

                try {

                    jsonObject.put("cus_id", LocalStorage.getCustomerId(context));
                    jsonObject.put("product_id", menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                    jsonObject.put("product_quantity", count);

                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                        jsonObject.put("product_totalamt", menuList.get(holder.getAdapterPosition()).getActual_price());
                    } else {
                        for (int i = 0; i < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); i++) {
                            jsonObject.put("product_totalamt", menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                        }
                    }

                    jsonObject.put("pcksize_id", menuList.get(holder.getAdapterPosition()).getPcksize_id());

                    Log.e("addToCart", "" + jsonObject.toString());

                } catch (JSONException je) {
                    je.printStackTrace();
                }

                // The dialog is shown after the request body is built and before the call, so a
                // response always has a dialog to dismiss.
                showDialoge();
                calladdtocartapi(jsonObject.toString());

                boolean isALreadyThere = false;

                for (int i = 0; i < arrCartCount.size(); i++) {
                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                        isALreadyThere = true;
                        singleProduct.setItemCount(count);
                        break;
                    }
                }

                // Re-adds this row's object when the minus tap had removed the product at zero.
                if (!isALreadyThere) {
                    arrCartCount.add(singleProduct);
                }

                holder.tv_quantity.setText("" + count);

                // stays 0 when the product is not found in the cart list
                float subTotal = 0;

                if (LocalStorage.getisPromoCodeApply(context).equals("false")) {
                    float currentTotal = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {

                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id()) == 0) {
                                // For example, "Rs.165.00" plus a unit price of 45.0 gives a
                                // subtotal of 210.0.
                                subTotal = (Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()) + currentTotal);
                            } else {
                                for (int k = 0; k < menuList.get(holder.getAdapterPosition()).getCustomize_item().size(); k++) {
                                    subTotal = (Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(k).getActual_price()) + currentTotal);

                                }
                            }
                            break;
                        }
                    }

                    calculation(subTotal);
                    return;
                }

                original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));

                for (int i = 0; i < arrCartCount.size(); i++) {
                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                        // In the promo branch the item's own actual_price is added, whatever its
                        // pcksize_id.
                        subTotal = original_val + Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                        break;
                    }
                }

                calculation(subTotal);
                // Resets the flag so that the next tap uses the path without a promo.
                LocalStorage.setisPromoCodeApply(context, "false");

            }
        });

    }


    /**
     * Passes this adapter as the callback, so the reply arrives in onSuccess or onFaliure.
     */
    private void calladdtocartapi(String data) {
        WebService.addtocart(this, data, context);
    }

    /**
     * Unit price using the same rule as binding: actual_price when pcksize_id is 0, otherwise the
     * last customize_item price. It returns 0 when the customize list is empty.
     */
    private float unitPrice(CartListData.DataBean item) {
        if (Integer.parseInt(item.getPcksize_id()) == 0) {
            return Float.parseFloat(item.getActual_price());
        }
        float price = 0;
        for (int k = 0; k < item.getCustomize_item().size(); k++) {
            price = Float.parseFloat(item.getCustomize_item().get(k).getActual_price());
        }
        return price;
    }

    private void showDialoge() {
        // A new dialog is created for each request and replaces the reference, so onSuccess and
        // onFaliure dismiss only the newest one.
        progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("please wait a moment...");
        progressDoalog.setProgressStyle(R.style.ProgressBar);
        // Touches outside the dialog do not close it, so it stays up until a response arrives.
        progressDoalog.setCanceledOnTouchOutside(false);
        progressDoalog.show();
    }


    @Override
    public int getItemCount() {
        // A null list is treated as an empty cart.
        return menuList != null ? menuList.size() : 0;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void orderPlacedAPI(String data) {
        // Passes this adapter as the callback for the order request, like calladdtocartapi.
        WebService.orderplaced(this, data, context);
    }

    /**
     * Caches the row's views once per inflated layout so that binds do not look them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMRPPrice, tvActualPrice;
        ImageView ivProductImg;
        TextView tv_menuItemName, tv_less, tv_quantity, tv_add, tvMenuItemDescription, tvShowCustomProduct;
        LinearLayout llEmptyItem, llAddItem;

        public MyViewHolder(View view) {
            super(view);
            tvMRPPrice = view.findViewById(R.id.tvMRPPrice);
            tvActualPrice = view.findViewById(R.id.tvActualPrice);
            ivProductImg = view.findViewById(R.id.ivProductImg);
            tv_menuItemName = view.findViewById(R.id.tv_menuItemName);
            tv_less = view.findViewById(R.id.tv_less);
            tv_quantity = view.findViewById(R.id.tv_quantity);
            tv_add = view.findViewById(R.id.tv_add);
            tvMenuItemDescription = view.findViewById(R.id.tvMenuItemDescription);
            llEmptyItem = view.findViewById(R.id.llEmptyItem);
            llAddItem = view.findViewById(R.id.llAddItem);
        }
    }
}
