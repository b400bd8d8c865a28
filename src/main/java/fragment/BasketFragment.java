/*
 * Shows the customer's cart as a list with a running subtotal, sales tax and grand total, and
 * sends each quantity change to the server. The fragment requests the cart list for the stored
 * customer id, then builds the inner adapter with the tax rate from the first cart row. Each row's
 * plus or minus button first snapshots the cart state, then posts an add-to-cart request, then
 * updates the quantity and totals at once without waiting for the reply. A failed reply restores
 * the snapshot. A successful reply removes the row when the server reports quantity zero, and it
 * broadcasts the new cart count. Totals are kept only as the text of the amount view, which every
 * bind and every click reads back.
 */
package fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selbeno.Home;
import com.selbeno.NewCheckoutActivity;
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
 * Acts as the callback for the cart list request and as the click handler for the checkout and
 * "add item" views. The inner adapter reads and writes this fragment's views and fields directly.
 */
public class BasketFragment extends Fragment implements DataResponse<UniveralObject>,View.OnClickListener {

    RecyclerView rv_menu_item;
    LinearLayout llGoForCheckout,llCartEmpty;
    private TextView tvAddCartItem;
    LinearLayoutManager linearLayoutManager;
    BasketItemAdapter adapter;
    TextView amount,tax,total_amount,tax_rate;
    /**
     * Adapter position of the row whose plus or minus was last pressed. The adapter's success
     * callback reads it to decide which row to remove when the server reports quantity zero.
     */
    int refresh_position;
    Button btnOrderFood;
    /**
     * Written by the adapter's calculation as the subtotal, tax rate and grand total strings. Each
     * holds the values from the latest recalculation.
     */
    String sub_total,distri_id,total_amt,strTax;
    /**
     * Cart rows from the last successful cart list response. The same list object is handed to the
     * adapter, so a removal there shows up here as well.
     */
    List<CartListData.DataBean> menuList;
    private float dis_val;
    private float original_val;
    double discount_val,dsfs;
    ImageView ivApplyCode;
    LinearLayout llSetDateTime,llafterpromocode,llbeforepromocode;
    private String parent_category_id;
    TextView tvSetDate,tvSetTime,tvWalletAmount;
    /**
     * Set to true on the first press of any plus button.
     */
    boolean firstcall=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // callAPI runs before init binds the views. The views are touched only inside onSuccess,
        // so this relies on the reply arriving after init has run.
        View v = inflater.inflate(R.layout.basket__fragment_list_layout, container, false);
        callAPI();
        init(v);
        return v;
    }
    /**
     * Binds the views and sets a vertical layout manager with default item animations. It starts
     * in the "list visible" state with the empty-cart and checkout bars hidden, until the cart
     * response chooses between them.
     */
    private  void init(View view){
        tvAddCartItem=view.findViewById(R.id.tvAddCartItem);
        llGoForCheckout=view.findViewById(R.id.llGoForCheckout);
        llCartEmpty=view.findViewById(R.id.llCartEmpty);
        rv_menu_item=view.findViewById(R.id.rv_menu_item);
        btnOrderFood=view.findViewById(R.id.btnOrderFood);
        amount=view.findViewById(R.id.amount);
        tax=view.findViewById(R.id.tax);
        total_amount=view.findViewById(R.id.total_amount);
        tax_rate=view.findViewById(R.id.tax_rate);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_menu_item.setLayoutManager(linearLayoutManager);
        rv_menu_item.setItemAnimator(new DefaultItemAnimator());
        llGoForCheckout.setOnClickListener(this);
        tvAddCartItem.setOnClickListener(this);
        rv_menu_item.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);
        llGoForCheckout.setVisibility(View.GONE);
    }
    /**
     * Posts a JSON body holding only the stored customer id. The result comes back through
     * onSuccess or onFaliure of this fragment.
     */
    private void callAPI() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("MemberParam", obj.toString());
            WebService.getcartlist(this,obj.toString(),getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the cart list response: fills the list or shows the empty cart view.
     */
    @Override
    public void onSuccess(UniveralObject obj) {
        // Replies are told apart by their method string, and only "getCartList" is handled here.
        switch (obj.method) {
            case "getCartList":
                CartListData cartListData = (CartListData) obj.response;
                Log.e("cartListData", "msg:" + cartListData.getMessage());
                // A true result is taken to mean the data list has at least one row, because the
                // tax label and the adapter both read the tax from row 0. A single cart-wide rate
                // is assumed.
                if (cartListData.isResult()) {
                    menuList = cartListData.getData();
                    tax_rate.setText("Sales Tax ( "+cartListData.getData().get(0).getTax()+"% )");
                    // The tax string is parsed as a float, so a tax such as "5" gives 5.0f. The
                    // adapter then charges 5% of the subtotal in calculation.
                    adapter = new BasketItemAdapter(getActivity(), menuList,amount,tax,total_amount,tax_rate,Float.parseFloat(cartListData.getData().get(0).getTax()),btnOrderFood);
                    rv_menu_item.setAdapter(adapter);
                    llGoForCheckout.setVisibility(View.VISIBLE);
                } else {
                    rv_menu_item.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                    llGoForCheckout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }

    /**
     * Binds cart rows and owns the local cart model arrCartCount. It also receives the add-to-cart
     * replies. Every quantity change writes its effect into the fragment's amount, tax and total
     * views through calculation.
     */
    public class BasketItemAdapter extends RecyclerView.Adapter<BasketItemAdapter.MyViewHolder>implements View.OnClickListener,DataResponse<UniveralObject> {
        Context context;
        public List<CartListData.DataBean> menuList;
        TextView amount,tax,total_amount,tax_rate;
        public ProgressDialog progressDoalog;
        /**
         * Not read by any shown method.
         */
        ArrayList<Integer> list_id = new ArrayList<>();
        float Totalamount;
        /**
         * Shared by binding and by all click handlers. Each handler sets it again from the
         * quantity text before using it, so its value between calls carries no meaning.
         */
        int count=0;
        LinearLayout llbeforepromocode,llafterpromocode;
        Button btnOrderFood;
        ImageView ivApplyCode;
        float product_tax;
        /**
         * One entry per cart item id, holding that item's count and its line price, which is count
         * times unit price. Binding and both buttons keep it in step with the quantities shown.
         */
        public ArrayList<HaveSomeCartItemData> arrCartCount=new ArrayList<>();
        /**
         * Snapshot filled by rememberState just before each request. onFaliure uses it to undo the
         * optimistic update that follows the request.
         */
        TextView pendingQuantity;
        String pendingQuantityText;
        float pendingTotal;
        HaveSomeCartItemData pendingItem;
        int pendingItemCount;
        float pendingItemPrice;
        ArrayList<HaveSomeCartItemData> pendingCartCount;
        /**
         * The order button passed in gets this adapter as its click listener. The toggling of its
         * colour by cart emptiness lives in makeEnableDisable.
         */
        public BasketItemAdapter(Activity mContext, List<CartListData.DataBean> menuList, TextView amount, TextView tax, TextView total_amount, TextView tax_rate,float product_tax,Button btnDetail) {
            this.context = mContext;
            this.menuList    = menuList;
            this.amount=amount;
            this.tax=tax;
            this.total_amount=total_amount;
            this.product_tax=product_tax;
            this.tax_rate=tax_rate;
            this.btnOrderFood=btnDetail;
            btnDetail.setOnClickListener(this);
        }

        @Override
        public void onSuccess(UniveralObject obj) {
            // Only "addToCart" replies are acted on. A reply for any other method string leaves
            // the UI and the open progress dialog unchanged.
            switch (obj.method){
                case "addToCart":
                    AddToCartData addToCartData=(AddToCartData)obj.response;
                    Log.e("addToCartData","msg:"+addToCartData.getMessage());
                    // The dialog was opened by the click that sent this request. Dismissing it
                    // before the row update keeps it from staying up when a later step throws.
                    progressDoalog.dismiss();
                   // The server's quantity is trusted here. When it is zero, the row at
                   // refresh_position is removed from the shared menuList. With the last row gone,
                   // the fragment switches to its empty-cart state.
                   if(addToCartData.getProdcut_quantity()==0){
                       menuList.remove(refresh_position);
                       notifyItemRemoved(refresh_position);
                       if(menuList.size()==0){
                           rv_menu_item.setVisibility(View.GONE);
                           llCartEmpty.setVisibility(View.VISIBLE);
                           llGoForCheckout.setVisibility(View.GONE);
                       }
                   }
                    // Every successful reply broadcasts the server's cart count with the action
                    // "start.fragment.action.cartcount". Any registered receiver, such as a badge,
                    // can then update.
                    Intent i = new Intent();
                    i.setAction("start.fragment.action.cartcount");
                    i.putExtra("cartCount", addToCartData.getCart_count());
                    getActivity().sendBroadcast(i);
                    break;
            }
        }

        /**
         * Undoes the optimistic change made by the click that sent the request, using the state
         * rememberState saved. The list is a shallow copy that shares its entries, so the saved
         * count and price are written back into the entry itself. The totals are then rebuilt from
         * the saved subtotal.
         */
        @Override
        public void onFaliure(String message) {
            Log.e("error",""+message);
            progressDoalog.dismiss();
            arrCartCount = pendingCartCount;
            pendingItem.setItemCount(pendingItemCount);
            pendingItem.setItemPrice(pendingItemPrice);
            pendingQuantity.setText(pendingQuantityText);
            calculation(pendingTotal);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tvMRPPrice,tvActualPrice;
            TextView tv_menuItemName,tv_less,tv_quantity,tv_add,tvMenuItemDescription,tvShowCustomProduct;
            LinearLayout llEmptyItem,llAddItem;
            ImageView ivProductImg;

            public MyViewHolder(View view) {
                super(view);
                tvMRPPrice=view.findViewById(R.id.tvMRPPrice);
                tvActualPrice=view.findViewById(R.id.tvActualPrice);
                ivProductImg=view.findViewById(R.id.ivProductImg);
                tv_menuItemName=view.findViewById(R.id.tv_menuItemName);
                tv_less=view.findViewById(R.id.tv_less);
                tv_quantity=view.findViewById(R.id.tv_quantity);
                tv_add=view.findViewById(R.id.tv_add);
                tvMenuItemDescription=view.findViewById(R.id.tvMenuItemDescription);
                llEmptyItem=view.findViewById(R.id.llEmptyItem);
                llAddItem=view.findViewById(R.id.llAddItem);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.checkout_cart_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }


        /**
         * Writes the subtotal, the tax and the grand total into the three views and stores them as
         * strings in the fragment's fields. Example: a total_price of 250 with a product_tax of 5
         * gives a tax of 12.5, shown as "Rs.12.50", and a total of 262.50.
         */
        private void calculation(float total_price) {
            /*
                         * caluculation
                         * */

            sub_total=total_price+"";
            amount.setText("Rs."+String.format(Locale.US, "%.2f", total_price));

            strTax= product_tax+"";

            // The rate is a percentage, so it is divided by 100.
            float taxAmount= (product_tax *total_price)/100;

            DecimalFormat form = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            String taxText = form.format(taxAmount);
            tax.setText("Rs."+taxText);
            // The tax is parsed back from its rounded two-decimal text. This way the grand total
            // adds exactly the tax that is shown, not the unrounded float.
            float num_tax =Float.parseFloat(form.format(taxAmount));

            float total_amnt=total_price+num_tax;

            total_amt = String.format("%.2f", total_amnt);

            total_amount.setText("Rs."+total_amt);

        }
        /**
         * Picks the order button's colour by cart emptiness: range_bg_color_app when arrCartCount
         * is empty, colorPrimary otherwise. From API 23 the colour is read through Resources, and
         * below that through ContextCompat.
         */
        private void makeEnableDisable() {

            if(arrCartCount.size()==0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.range_bg_color_app));
                }
                else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.range_bg_color_app));
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }
                else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }

        }
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            holder.tv_menuItemName.setText(menuList.get(position).getProduct_title());
            holder.tvMenuItemDescription.setText(menuList.get(position).getProduct_description());
            // A pack size id of "0" means the row has a single price in actual_price. Any other id
            // uses the customize item list, where the loop leaves the last entry's price on
            // screen.
            int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
            if (packSizeId==0){
                holder.tvActualPrice.setText("Rs."+menuList.get(holder.getAdapterPosition()).getActual_price());
            }else {
                for (int i=0;i<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();i++){
                    holder.tvActualPrice.setText("Rs."+menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                }
            }
            Glide.with(getActivity())
                    .load(menuList.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);
            // A fresh entry is built on every bind. The click listeners below capture this
            // instance, so they update this exact object, the same one placed in arrCartCount.
            HaveSomeCartItemData haveSomeCartItemData=new HaveSomeCartItemData();
            int oldIndex=-1;
            // Finds the entry for this row's child product id. When there are duplicates, the last
            // match wins.
            for (int i=0;i<arrCartCount.size();i++){

                if (arrCartCount.get(i).getItemID()==Integer.parseInt(menuList.get(position).getChild_pro_id())) {
                    holder.tv_quantity.setText(""+arrCartCount.get(i).getItemCount());
                    oldIndex=i;
                }
            }
            // The starting count comes from the server's final quantity for the row, not from any
            // count kept locally.
            count=Integer.parseInt(menuList.get(position).getFinal_quantity());
            haveSomeCartItemData.setItemID(Integer.parseInt(menuList.get(position).getChild_pro_id()));
            haveSomeCartItemData.setItemCount(count);
            int itemPackSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
            if (itemPackSizeId==0){
                // The line price is count times unit price. Example: final quantity 2 at 30 gives
                // 60.
                haveSomeCartItemData.setItemPrice(count*Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()));
            }else {
                for (int i=0;i<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();i++){
                    haveSomeCartItemData.setItemPrice(count*Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price()));
                }
            }
                    // An entry with the same item id is replaced, otherwise a new entry is
                    // appended.
                    float oldItemPrice=0;
                    if (oldIndex>=0) {
                        oldItemPrice=arrCartCount.get(oldIndex).getItemPrice();
                        arrCartCount.set(oldIndex,haveSomeCartItemData);
                    } else {
                        arrCartCount.add(haveSomeCartItemData);
                    }
            holder.tv_quantity.setText(""+count);

            // The running subtotal lives only in the text of the amount view. Each bind strips
            // "Rs.", parses what is left, adds this row's price and writes the result back through
            // calculation. So the view must already hold a parsable number, and a rebind first
            // takes out the price of the row's earlier entry.
            String strtotal_price = amount.getText().toString().replace("Rs.","");
            float total_price=Float.parseFloat(strtotal_price);
            Log.e("Calculation","First-subTotal:"+total_price);
            // Example: the amount shows Rs.100.00 and a new row's line price is 60, so the result
            // is 160. A later rebind of the same row subtracts its old 60 and adds 60 back,
            // leaving 160.
            total_price=total_price-oldItemPrice+haveSomeCartItemData.getItemPrice();
            calculation(total_price);


            // Minus button. The request carries the reduced quantity, and the UI is updated
            // optimistically right after sending it. When the count reaches zero, the row is
            // removed only once the server replies with quantity zero.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The snapshot must be taken before any field, text or list below changes, or
                    // a failure could not restore them.
                    rememberState(holder.tv_quantity, haveSomeCartItemData);
                    refresh_position=holder.getAdapterPosition();
                    Log.e("pos","refresh_position:"+refresh_position);
                    showDialoge();
                    // The displayed quantity is the source for the new count, so repeated presses
                    // step down from what the user sees.
                    count= Integer.parseInt(holder.tv_quantity.getText().toString());
                    count=count-1;
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                        obj.put("product_id",menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                        obj.put("product_quantity",count);
                        int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                        if (packSizeId==0){
                            // product_totalamt is sent as the unit price, not multiplied by the
                            // quantity. For customized rows, the last customize item's price is
                            // the one sent.
                            obj.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getActual_price());
                        }else {
                            for (int i=0;i<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();i++){
                                obj.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                            }
                        }
                        obj.put("pcksize_id",menuList.get(holder.getAdapterPosition()).getPcksize_id());
                        Log.e("addToCart", obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    calladdtocartapi(obj.toString());
                    if(count>0){
                        boolean isdatafound=false;
                        float total_price=0;
                        // Once this finishes, an entry for this item id always exists, because a
                        // missing one is appended. That guarantees the later lookup loops find a
                        // match.
                        for (int i=0;i<arrCartCount.size();i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id())==arrCartCount.get(i).getItemID()) {
                                isdatafound = true;
                                haveSomeCartItemData.setItemCount(count);
                                break;
                            }
                        }
                        if(!isdatafound){
                            arrCartCount.add(haveSomeCartItemData);
                        }
                        holder.tv_quantity.setText(""+count);
                        haveSomeCartItemData.setItemPrice(count*unitPrice(menuList.get(holder.getAdapterPosition())));
                        // The promo flag is stored as a string. Any value other than "false"
                        // counts as applied.
                        boolean promoCodeApplied =LocalStorage.getisPromoCodeApply(getActivity()).equals("false")?false:true;
                        if(!promoCodeApplied) {
                            String strtotal_price = amount.getText().toString().replace("Rs.", "");
                            float old_total = Float.parseFloat(strtotal_price);
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                                    if (packSizeId==0){
                                        // One unit is taken off the shown subtotal. Example:
                                        // Rs.160.00 with a unit price of 30 becomes 130.
                                        total_price = old_total - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        for (int j=0;j<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();j++)
                                        total_price = old_total - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price());
                                    }

                                    break;
                                }
                            }
                            calculation(total_price);
                        }else {
                            // With a promo applied, original_val is taken from the shown amount and
                            // the promo flag is then reset.
                            float sub_total=0;
                            original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                                    if (packSizeId==0){
                                        sub_total = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        for (int j=0;j<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();j++)
                                        sub_total = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price());
                                    }
                                    break;
                                }
                            }
                            calculation(sub_total);
                            // The promo flag is cleared after this recalculation, so the next
                            // change takes the plain path.
                            LocalStorage.setisPromoCodeApply(getActivity(),"false");
                        }
                    }else {
                        count=0;
                        float total_price;
                        // The count has reached zero. In the plain path, the entry's whole stored
                        // line price is subtracted and the entry is dropped from arrCartCount.
                        // Example: 130 minus an entry price of 30 gives 100.
                        haveSomeCartItemData.setItemCount(0);
                        boolean promoCodeApplied=LocalStorage.getisPromoCodeApply(getActivity()).equals("false")?false:true;
                        if(!promoCodeApplied) {
                            String strtotal_price = amount.getText().toString().replace("Rs.", "");
                            total_price = Float.parseFloat(strtotal_price);
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    total_price = total_price - arrCartCount.get(i).getItemPrice();
                                    arrCartCount.remove(i);
                                    break;
                                }
                            }
                            calculation(total_price);
                        }else {
                            float sub_total=0;
                            original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                                    if(packSizeId==0){
                                        sub_total = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        // Here the row's own pack-size price is used, as in the
                                        // other paths.
                                        sub_total = original_val - unitPrice(menuList.get(holder.getAdapterPosition()));
                                    }
                                    break;
                                }
                            }
                            calculation(sub_total);
                            LocalStorage.setisPromoCodeApply(getActivity(),"false");
                        }

                    }
                }
            });

            // Plus button. It mirrors the minus path with count plus one, and it always keeps or
            // adds the entry. Here the progress dialog opens after the request body is built
            // instead of before.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rememberState(holder.tv_quantity, haveSomeCartItemData);
                    firstcall=true;
                    refresh_position=holder.getAdapterPosition();
                    Log.e("pos","refresh_position:"+refresh_position);
                    count= Integer.parseInt(holder.tv_quantity.getText().toString());
                    count=count+1;
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                        obj.put("product_id",menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                        obj.put("product_quantity",count);
                        int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                        if (packSizeId==0){
                            obj.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getActual_price());
                        }else {
                            for (int i=0;i<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();i++){
                                obj.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                            }
                        }
                        obj.put("pcksize_id",menuList.get(holder.getAdapterPosition()).getPcksize_id());
                        Log.e("addToCart", obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showDialoge();
                    calladdtocartapi(obj.toString());
                    boolean isdatafound=false;
                    float total_price=0;
                    for (int i=0;i<arrCartCount.size();i++) {
                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id())==arrCartCount.get(i).getItemID()) {
                            isdatafound = true;
                            haveSomeCartItemData.setItemCount(count);
                            break;
                        }
                    }
                    if(!isdatafound){
                        arrCartCount.add(haveSomeCartItemData);
                    }
                    holder.tv_quantity.setText(""+count);
                    // The line price is recomputed from the new count, so a later drop to zero
                    // subtracts the right amount.
                    haveSomeCartItemData.setItemPrice(count*unitPrice(menuList.get(holder.getAdapterPosition())));
                    boolean promoCodeApplied =LocalStorage.getisPromoCodeApply(getActivity()).equals("false")?false:true;
                    if(!promoCodeApplied) {
                        String strtotal_price = amount.getText().toString().replace("Rs.", "");
                        float old_total = Float.parseFloat(strtotal_price);
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                int packSizeId=Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id());
                                if (packSizeId==0){
                                    // One unit price is added to the shown subtotal. Example:
                                    // Rs.100.00 plus 30 gives 130.
                                    total_price = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()) + old_total;
                                }else {
                                    for (int j=0;j<menuList.get(holder.getAdapterPosition()).getCustomize_item().size();j++)
                                    total_price = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price()) + old_total;
                                }

                                break;
                            }
                        }
                        calculation(total_price);
                    }else {

                        float sub_total  = 0;
                        original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                // In the promo path, the row's actual_price field is added
                                // whatever the pack size.
                                sub_total = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()) + original_val;
                                break;
                            }
                        }
                        calculation(sub_total);
                        LocalStorage.setisPromoCodeApply(getActivity(),"false");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            if (menuList != null) {
                return menuList.size();
            } else {
                return 0;
            }
        }



        @Override
        public void onClick(View v) {
            v.getId();
        }

        /**
         * Replies arrive at this adapter's onSuccess or onFaliure, not at the fragment's.
         */
        private void calladdtocartapi(String s) {
            WebService.addtocart(this,s,getActivity());
        }

        /**
         * The unit price is actual_price for pack size id 0. Otherwise it is the last customize
         * item's price, or 0 if that list is empty.
         */
        private float unitPrice(CartListData.DataBean item) {
            if (Integer.parseInt(item.getPcksize_id())==0) {
                return Float.parseFloat(item.getActual_price());
            }
            float price=0;
            for (int i=0;i<item.getCustomize_item().size();i++) {
                price=Float.parseFloat(item.getCustomize_item().get(i).getActual_price());
            }
            return price;
        }

        /**
         * Saves everything one click changes: the quantity view and its text, the parsed subtotal,
         * the entry's count and price, and a copy of arrCartCount. The copy is a new list, so a
         * later add or remove in arrCartCount leaves the snapshot alone.
         */
        private void rememberState(TextView quantity, HaveSomeCartItemData item) {
            pendingQuantity = quantity;
            pendingQuantityText = quantity.getText().toString();
            // The amount text must parse as a number once "Rs." is removed, or this throws before
            // any request is sent.
            pendingTotal = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
            pendingItem = item;
            pendingItemCount = item.getItemCount();
            pendingItemPrice = item.getItemPrice();
            pendingCartCount = new ArrayList<>(arrCartCount);
        }

        /**
         * A new dialog replaces the reference on each press, and only the newest one is dismissed
         * by a reply. Touches outside the dialog do not close it.
         */
        private void showDialoge() {
            progressDoalog = new ProgressDialog(getActivity());
            progressDoalog.setMessage("please wait a moment...");
            progressDoalog.setProgressStyle(R.style.ProgressBar);
            progressDoalog.setCanceledOnTouchOutside(false);
            progressDoalog.show();
        }

        /**
         * Its replies go to this adapter's onSuccess, which acts only on the "addToCart" method
         * string.
         */
        private void orderPlacedAPI(String s) {
            WebService.orderplaced(this,s,getActivity());
        }
    }



    @Override
    public void onClick(View v) {
        // Checkout resets both promo flags to "false" before opening the checkout screen, so it
        // starts with no promo applied. "Add item" opens Home and finishes the current activity.
        switch (v.getId()){
            case R.id.llGoForCheckout:
                LocalStorage.setisPromoCodeApply(getActivity(),"false");
                LocalStorage.setIsRemovePromo(getActivity(),"false");
                Intent intent=new Intent(getActivity(),NewCheckoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tvAddCartItem:
                Intent homeIntent=new Intent(getActivity(), Home.class);
                startActivity(homeIntent);
                getActivity().finish();
                break;
        }
    }
}
