/*
 * Draws one chip per category in menuList and moves the item list when a chip is tapped. A tap
 * concatenates every category's items in order and finds the first whose parent category id equals
 * the tapped category's id. It then smooth-scrolls through headerMenuLayoutManager to that
 * flattened index. Scroll-driven highlighting arrives through updateHeaderMenuPosition, which only
 * stores values; the next bind applies them while isMenuPositionChanged is set.
 */
package menu;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbeno.R;

import java.util.ArrayList;
import java.util.List;

import model.MenuListData;

/**
 * Header chips for categories. A tap scrolls the item list, and the highlighted chip is whichever
 * equals highlightedPosition.
 */
public class TopHeaderMenuAdapter extends RecyclerView.Adapter<TopHeaderMenuAdapter.MyViewHolder> {

    private static final float MILLISECONDS_PER_INCH = 50f;
    /**
     * Rebuilt on each new view holder; the tap handler uses whichever instance was built last.
     */
    private RecyclerView.SmoothScroller smoothVerticalScroller;
    /**
     * Header index reported from outside; -1 leaves the current highlight unchanged.
     */
    private int visibleHeaderMenuPosition;
    /**
     * highlightedPosition is the highlighted header position. After a tap, selectedPosition indexes the flattened
     * item list.
     */
    private int selectedPosition = 0, visibleHorizontalMenuPosition;
    /**
     * Set through updateHeaderMenuPosition and cleared when a chip is tapped.
     */
    boolean isMenuPositionChanged = false;

    /**
     * Header index drawn as selected; starts at the first chip.
     */
    private int highlightedPosition = 0;
    private Context context;
    public List<MenuListData.DataBean> menuList;
    private RecyclerView recyclerView;

    private LinearLayoutManager headerMenuLayoutManager, horizontalMenuLayoutManager;

    public TopHeaderMenuAdapter(Context context, List<MenuListData.DataBean> menuList,
                                RecyclerView recyclerView,
                                LinearLayoutManager horizontalMenuLayoutManager,
                                LinearLayoutManager headerMenuLayoutManager) {
        this.context = context;
        this.menuList = menuList;
        this.recyclerView = recyclerView;

        this.horizontalMenuLayoutManager = horizontalMenuLayoutManager;
        this.headerMenuLayoutManager = headerMenuLayoutManager;
    }

    @Override
    public TopHeaderMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_horizontal_menu_item, parent, false);
        initVerticalSmoothScroller();
        return new MyViewHolder(itemView);
    }

    /**
     * Direction comes from headerMenuLayoutManager, and SNAP_TO_START aligns the target item with
     * the top edge.
     */
    private void initVerticalSmoothScroller() {
        smoothVerticalScroller = new LinearSmoothScroller(context) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return headerMenuLayoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // While the flag stays set, every bind copies the reported position in again, so a tap's
        // highlight survives only because the tap clears the flag.
        if (isMenuPositionChanged) {
            if (visibleHeaderMenuPosition != -1) {
                selectedPosition = visibleHeaderMenuPosition;
                highlightedPosition = visibleHeaderMenuPosition;
            }
        }

        holder.tv_menuName.setText(menuList.get(position).getProduct_name());
        holder.tv_menuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightedPosition = position;
                isMenuPositionChanged = false;

                // flatten all items and scroll to the first one of the clicked category
                List<MenuListData.DataBean.CustomizeItemBean> moviesList = new ArrayList<>();
                for (int i = 0; i < menuList.size(); i++) {
                    moviesList.addAll(menuList.get(i).getCustomize_item());
                }
                for (int i = 0; i < moviesList.size(); i++) {
                    // Ids are parsed as ints, so a non-numeric id throws NumberFormatException.
                    if (Integer.parseInt(moviesList.get(i).getParent_cat_id()) == Integer.parseInt(menuList.get(position).getProd_id())) {
                        selectedPosition = i;
                        smoothVerticalScroller.setTargetPosition(selectedPosition);
                        headerMenuLayoutManager.startSmoothScroll(smoothVerticalScroller);
                        // Rebinds every chip so the new highlightedPosition is highlighted and the old one
                        // cleared.
                        notifyDataSetChanged();
                        // If no item matches, no scroll or notify happens, so the new
                        // highlightedPosition shows only at the next bind.
                        break;
                    }
                }

            }
        });
        // Runs on every bind, so a recycled holder has its colours reset for its new position.
        setBackground(holder, highlightedPosition, position);
    }

    private void setBackground(MyViewHolder holder, int finalSelected, int position) {
        if (finalSelected == position) {
            //selected menu
            holder.tv_menuName.setBackgroundResource(R.drawable.rounded_menu_activated);
            holder.tv_menuName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            //un selected menu
            holder.tv_menuName.setBackgroundResource(R.drawable.rounded_menu_inactive);
            holder.tv_menuName.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_menuName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_menuName = itemView.findViewById(R.id.tv_menuName);
        }
    }

    /**
     * Stores values only; the caller must trigger a rebind for the highlight to change.
     */
    public void updateHeaderMenuPosition(int headerMenuPosition, boolean isMenuPositionChanged) {
        this.visibleHeaderMenuPosition = headerMenuPosition;

        this.isMenuPositionChanged = isMenuPositionChanged;
    }


}
