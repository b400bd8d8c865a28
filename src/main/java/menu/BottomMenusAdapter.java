/*
 * Binds a flat list of menu items to rows showing each item's title and price, and keeps a
 * separate category header list in step with scrolling. Every bind installs a fresh scroll
 * listener on the supplied RecyclerView. On scroll, that listener takes the last fully visible
 * position from bottomMenuLayoutManager and finds the category in menuList whose id equals that
 * item's parent category id. It then smooth-scrolls the header list to that category and reports
 * it through MenuScrollListener. The nested OrderFoodMenuItemAdapter draws quantity rows whose
 * counts live in the outer arrCartCount list, so all inner adapters of one outer instance share
 * them.
 */
package menu;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbeno.R;

import java.util.ArrayList;
import java.util.List;

import model.CartItemCountData;
import model.MenuListData;

import org.json.JSONArray;

public class BottomMenusAdapter extends RecyclerView.Adapter<BottomMenusAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Flattened items in display order; both bind positions and the scroll listener's visible
     * position index into it.
     */
    public List<MenuListData.DataBean.CustomizeItemBean> itemList = new ArrayList<>();
    /**
     * Assigned in the constructor, so it points at the adapter constructed last.
     */
    public static BottomMenusAdapter sectionAdapter;
    public ArrayList<Integer> mCheckBoxesTotalPrice = new ArrayList<>();
    public ArrayList<Integer> mCheckBoxes = new ArrayList<>();
    public ArrayList<String> mCheckBoxesName = new ArrayList<>();
    public ArrayList<String> mCheckBoxesSectionName = new ArrayList<>();
    public ArrayList<Integer> mCheckBoxesItemPrice = new ArrayList<>();
    public ArrayList<Integer> mCheckBoxesItemCount = new ArrayList<>();
    /**
     * Index into menuList of the header matched by the latest scroll event; -1 until a match is
     * found.
     */
    public int selectedPosition = -1;
    int total = 0;
    int price_value = 0;
    /**
     * Quantities keyed by parent category id and shared by every inner row; each add path searches
     * for an existing id first, so one entry per id is kept.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    private static final float MILLISECONDS_PER_INCH = 50f;
    private RecyclerView.SmoothScroller smoothHorizontalScroller;
    private MenuScrollListener menuScrollListener;
    private Context context;
    private LinearLayoutManager topHeaderMenuLayoutManager;
    private LinearLayoutManager bottomMenuLayoutManager;
    JSONArray jsonArray;

    String strLocId,strEvTitle,strEvDesc,strEveTime,strEveDate,strEveTimeAMPM,strEveType,strFromWhere,strGuestsNo,
            strCuisineId,strBudgetId,strLocationVal,strBudgetVal,strItemDescription,strItemDescriptionSection;
    Button btnRequestMenu;

    /**
     * Header categories; an index here is a position in the top header list.
     */
    public List<MenuListData.DataBean> menuList;
    private RecyclerView recyclerView;
    private int lastVisibleItemPosition;
    private RecyclerView.OnScrollListener headerScrollListener;
    MenuListData.DataBean.CustomizeItemBean customizeItem;

    public BottomMenusAdapter(Context context, LinearLayoutManager topHeaderMenuLayoutManager,
                              MenuScrollListener menuScrollListener, LinearLayoutManager bottomMenuLayoutManager,
                              Button button, String strLocId, String strEveTime, String strEveDate,
                              String strEveTimeAMPM, String strEveType, String strGuestsNo,
                              String strCuisineId, String strBudgetId, String strBudgetVal, String strLocationVal,
                              String strFromWhere, List<MenuListData.DataBean> menuList, RecyclerView recyclerView) {
        this.context = context;
        this.topHeaderMenuLayoutManager = topHeaderMenuLayoutManager;
        this.menuScrollListener = menuScrollListener;
        this.bottomMenuLayoutManager = bottomMenuLayoutManager;
        this.sectionAdapter = this;
        this.strLocId = strLocId;
        this.strEvTitle = strEvTitle;
        this.strEvDesc = strEvDesc;
        this.strEveTime = strEveTime;
        this.strEveDate = strEveDate;
        this.strEveTimeAMPM = strEveTimeAMPM;
        this.strEveType = strEveType;
        this.strFromWhere = strFromWhere;
        this.strGuestsNo = strGuestsNo;
        this.strCuisineId = strCuisineId;
        this.strBudgetId = strBudgetId;
        this.strBudgetVal = strBudgetVal;
        this.strLocationVal = strLocationVal;
        this.menuList = menuList;
        this.recyclerView = recyclerView;


        mCheckBoxes.clear();
        mCheckBoxesName.clear();
        mCheckBoxesSectionName.clear();
        mCheckBoxesItemPrice.clear();
        mCheckBoxesItemCount.clear();
        arrCartCount.clear();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Appends rather than replaces and sends no change notification, so the caller must notify the
     * RecyclerView for new rows to appear.
     */
    public void addAll(List<MenuListData.DataBean.CustomizeItemBean> menuItems) {

        itemList.addAll(menuItems);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_food_order_individual_header_menu_item, parent, false);
        // Rebuilt on every new view holder, replacing the scroller instance held in the field.
        initHorizontalSmoothScroller();
        return new MyViewHolder(itemView);
    }

    /**
     * Scroller for the top header list: direction comes from topHeaderMenuLayoutManager, and
     * SNAP_TO_START lines the target header up with the list's start edge.
     */
    private void initHorizontalSmoothScroller() {
        smoothHorizontalScroller = new LinearSmoothScroller(context) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return topHeaderMenuLayoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this gives 50 / 480, about 0.104 ms per pixel, so a 1000-pixel scroll
                // takes about 104 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
    }

    @Override
    public void onBindViewHolder(BottomMenusAdapter.MyViewHolder holder, int position
    ) {


        // customizeItem is a field and is overwritten on every bind, so it only ever holds the last
        // bound item.
        customizeItem = itemList.get(position);
        holder.tv_menuName.setText(customizeItem.getProduct_title());
        // The price is shown as a dollar sign joined to getActual_price as returned, with no
        // number formatting.
        holder.tv_menuPrice.setText("$" + customizeItem.getActual_price());


        // Each bind replaces the previous listener on recyclerView.
        if (headerScrollListener != null) {
            recyclerView.removeOnScrollListener(headerScrollListener);
        }
        // Example: menuList ids [10, 20] and item parent ids [10, 10, 20]. When position 2 is the
        // last fully visible item, its parent id 20 matches index 1. The header list then scrolls
        // to 1, and onMenuScroll(1, true) is called.
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Returns -1 when no item is fully visible, which makes every match test in the
                // loop fail.
                lastVisibleItemPosition = bottomMenuLayoutManager.findLastCompletelyVisibleItemPosition();

                // highlight the header menu whose category owns the last fully visible item
                for (int i = 0; i < menuList.size(); i++) {
                    // Ids are compared as parsed ints, so a non-numeric id throws
                    // NumberFormatException. The bottom list position is used as an index into
                    // itemList, so both must hold the same items in the same order.
                    if (lastVisibleItemPosition != -1 && Integer.parseInt(menuList.get(i).getProd_id())
                            == Integer.parseInt(itemList.get(lastVisibleItemPosition).getParent_cat_id())) {
                        selectedPosition = i;

                        if (selectedPosition != -1) {
                            // The target must be set before startSmoothScroll; the same scroller
                            // instance is reused for every scroll event.
                            smoothHorizontalScroller.setTargetPosition(selectedPosition);
                            topHeaderMenuLayoutManager.startSmoothScroll(smoothHorizontalScroller);
                            menuScrollListener.onMenuScroll(selectedPosition, true);
                        }
                        // The first matching category wins; later categories with the same id are
                        // never reached.
                        break;
                    }

                }


            }
        };
        recyclerView.addOnScrollListener(headerScrollListener);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holder for one header-item row; views are looked up once at creation so binds only set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_menuName, tv_menuPrice;
        public RecyclerView rv_menu_item;

        public MyViewHolder(View view) {
            super(view);
            tv_menuName = view.findViewById(R.id.tv_menuName);
            tv_menuPrice = view.findViewById(R.id.tv_menuPrice);
            rv_menu_item = view.findViewById(R.id.rv_menu_item);
        }
    }

    //inner adapter for the individual menu item rows with quantity controls
    public class OrderFoodMenuItemAdapter extends RecyclerView.Adapter<OrderFoodMenuItemAdapter.MyViewHolder> {

        public List<MenuListData.DataBean.CustomizeItemBean> menuList;
        /**
         * Shared by every row of this adapter; each click re-reads it from that row's quantity
         * text first, so no value carries over between rows.
         */
        int count = 0;

        public OrderFoodMenuItemAdapter(List<MenuListData.DataBean.CustomizeItemBean> menuList) {
            this.menuList = menuList;
        }

        @Override
        public OrderFoodMenuItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int
                viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_menu_count_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            holder.tv_menuItemName.setText(menuList.get(position).getProduct_title());

            // Each bind creates one object that all three click listeners below capture.
            CartItemCountData cartItemCountData = new CartItemCountData();
            // Reset to the empty state before the lookup, because a recycled holder may still show
            // another row's count.
            holder.llEmptyItem.setVisibility(View.VISIBLE);
            holder.llAddItem.setVisibility(View.GONE);
            holder.tv_quantity.setText("" + 0);


            for (int i = 0; i < arrCartCount.size(); i++) {


                // No break here, so if several entries matched, the last one's count would be
                // shown; the add paths keep at most one per id.
                if (arrCartCount.get(i).getItemID() == Integer.parseInt(menuList.get(position).getParent_cat_id())) {

                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("" + arrCartCount.get(i).getItemCount());
                }

            }


            // Example: a first tap on a row whose parent category is 7, with quantity text 0,
            // gives count 1. No entry has id 7, so the captured object is stored as id 7 with
            // count 1.
            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    // Parses the quantity text, so that text must hold a plain integer, which each
                    // setText in this adapter writes.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count = count + 1;


                    // getAdapterPosition follows the row's current position rather than the
                    // bind-time one; it is -1 while the row has no adapter position.
                    cartItemCountData.setItemID(Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()));
                    cartItemCountData.setItemCount(count);
                    boolean isAdded = false;
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if (arrCartCount.get(i).getItemID() == cartItemCountData.getItemID()) {
                            arrCartCount.get(i).setItemCount(count);
                            isAdded = true;
                            break;
                        }
                    }
                    // Once added, the captured object is itself the stored entry, so later clicks
                    // on this row reach it through the search.
                    if (!isAdded) {
                        arrCartCount.add(cartItemCountData);
                    }
                    Log.e("arrCartCount", "llemp-size:" + arrCartCount.size());
                    holder.tv_quantity.setText("" + count);

                }
            });


            // Example: quantity text 1 gives count 0. The else branch then hides the stepper,
            // shows 0 and removes the entry for this category.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count = count - 1;
                    Log.e("lessItemCount", ":" + count);
                    if (count > 0) {
                        boolean isAdded=false;
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()) == arrCartCount.get(i).getItemID()) {
                                isAdded=true;
                                // The new count is written to entry i.
                                arrCartCount.get(i).setItemCount(count);
                                break;
                            }
                        }
                        // Reached when the row shows a positive count but no entry for its
                        // category is stored, such as after another row of the same category
                        // removed it.
                        if (!isAdded){
                            cartItemCountData.setItemID(Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()));
                            cartItemCountData.setItemCount(count);
                            arrCartCount.add(cartItemCountData);
                            Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                        }

                        holder.tv_quantity.setText("" + count);
                    } else {
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);
                        count = 0;
                        cartItemCountData.setItemCount(count);

                        holder.tv_quantity.setText("" + count);

                        for (int i = 0; i < arrCartCount.size(); i++) {

                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()) == arrCartCount.get(i).getItemID()) {
                                // Breaking right after the removal avoids stepping past the
                                // element shifted into index i.
                                arrCartCount.remove(i);
                                break;
                            }
                        }
                        Log.e("arrCartCount", "else-size:" + arrCartCount.size());
                    }
                }
            });
            // Same update-or-add logic as the empty-state tap, without toggling visibility.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count = count + 1;
                    boolean isAdded=false;

                    for (int i = 0; i < arrCartCount.size(); i++) {

                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()) == arrCartCount.get(i).getItemID()) {
                            arrCartCount.get(i).setItemCount(count);
                            isAdded = true;
                            break;
                        }

                    }
                    if (!isAdded){
                        cartItemCountData.setItemID(Integer.parseInt(menuList.get(holder.getAdapterPosition()).getParent_cat_id()));
                        cartItemCountData.setItemCount(count);
                        arrCartCount.add(cartItemCountData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                    }


                    holder.tv_quantity.setText("" + count);
                }
            });


        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_menuItemName, tv_less, tv_quantity, tv_add;
            TextView tvMenuItemDescription;
            LinearLayout llEmptyItem, llAddItem;

            public MyViewHolder(View view) {
                super(view);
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

    /**
     * Receives the matched header index; the call in this adapter passes true for smooth
     * scrolling.
     */
    public interface MenuScrollListener {
        void onMenuScroll(int position, boolean isSmoothScroll);
    }


}
