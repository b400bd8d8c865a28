/*
 * Renders a mixed home screen in a RecyclerView, where each entry in the data list picks its own
 * row layout through its view_type string. getItemViewType and onBindViewHolder each parse that
 * same string, and onCreateViewHolder builds the holder class that the bind step later casts to,
 * so all three switches must stay in step. Binding fills in titles, loads banner images with
 * Glide, and wires clicks that start list activities with the row title as "strHeading". Types 8
 * and 9 host nested RecyclerViews, fed from the categories list and the best-selling list handed
 * to the constructor.
 */
package com.selbeno;

import adapter.HorizontalListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import banners.CategoryProductsList;
import banners.FirstItemsList;
import banners.LowestItemsList;
import banners.SecondItemsList;
import banners.ShowTopCategoryListOld;
import banners.ThirdItemsList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import model.Input;

public class MultiViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean fabStateVolume = false;
    MediaPlayer mPlayer;
    List<Input.DataBean> arrayList;
    List<Input.GridBean> itemsList;
    Context mContext;
    /**
     * Overwritten from the grid_layout_margin dimension on every bind of a type 8 row, and read
     * only there.
     */
    int spacingInPixels;
    Activity activity;
    /**
     * Captured once from the data list's size at construction, so it does not follow later changes
     * to that list.
     */
    int total_types;
    List<Input.BestsellingBean> bestSellingItem;
    List<Input.NewproductBean> NewproductBean;
    List<Input.CategoriesBean> categoriesBeanList;


    /**
     * Keeps references to the caller's lists rather than copies, so later changes to them show on
     * the next bind. The data list must be non-null here, because its size is read at once.
     */
    public MultiViewTypeAdapter(Activity activity, Context context, List<Input.DataBean> data,
                                List<Input.GridBean> dataGrid,
                                List<Input.BestsellingBean> bestSellingItem,
                                List<Input.NewproductBean> NewproductBean,
                                List<Input.CategoriesBean> categoriesBeanList) {
        arrayList = data;
        itemsList = dataGrid;
        this.bestSellingItem = bestSellingItem;
        this.NewproductBean = NewproductBean;
        this.categoriesBeanList = categoriesBeanList;
        mContext = context;
        this.activity = activity;
        total_types = arrayList.size();
    }

    /**
     * The viewType comes from getItemViewType. Types 3, 5 and 6 all inflate four_grid_layout into
     * a MenuTypeViewHolder, and types 4 and 9 share the horizontal list layout, so the bind step
     * can cast either member of a pair to the same holder class. Any other value, including the -1
     * that getItemViewType returns for unknown types, yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.text_type, parent, false);
                return new TextTypeViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_type, parent, false);
                return new ImageTypeViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.audio_type, parent, false);
                return new AudioTypeViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.four_grid_layout, parent, false);
                return new MenuTypeViewHolder(view);
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.horizontal_grid_list_layout, parent, false);
                return new TextWithBannerTypeViewHolder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.four_grid_layout, parent, false);
                return new MenuTypeViewHolder(view);
            case 6:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.four_grid_layout, parent, false);
                return new MenuTypeViewHolder(view);
            case 7:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.middle_banner_type, parent, false);
                return new MiddleBannerViewHolder(view);
            case 8:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.grid_list_layout, parent, false);
                return new GridTypeViewHolder(view);

            case 9:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.horizontal_grid_list_layout, parent, false);
                return new TextWithBannerTypeViewHolder(view);

            case 10:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.footer_text_type, parent, false);
                return new FooterTextTypeViewHolder(view);

            default:
                return null;
        }
    }

    /**
     * Parses the row's view_type string, so a non-numeric value throws NumberFormatException. The
     * values 0 to 10 pass through unchanged, so "7" gives 7, and any other number, such as "12",
     * gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        switch (Integer.parseInt(arrayList.get(position).getView_type())) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;

            default:
                return -1;
        }

    }

    /**
     * Parses view_type again rather than calling holder.getItemViewType(), then casts the holder
     * to the class that onCreateViewHolder made for that number. A null entry sets nothing, so a
     * recycled holder keeps whatever it last showed.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int listPosition) {

        // Declared final so the click listeners below can capture it; each listener reports the
        // title of the item bound when it was set.
        final Input.DataBean item = arrayList.get(listPosition);

        if (item != null) {
            switch (Integer.parseInt(item.getView_type())) {
                case 0:
                    ((TextTypeViewHolder) holder).txtType.setText(item.getTitle());
                    break;
                case 1:
                    ((ImageTypeViewHolder) holder).txtType.setText(item.getTitle());
                    // Both callbacks hide the spinner, so it disappears whether the image arrives
                    // or fails. Returning false lets Glide go on with its normal handling of the
                    // target.
                    Glide.with(mContext).load(item.getBanner_img()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                            return false;

                        }

                    })
                            .into(((ImageTypeViewHolder) holder).image);

                    ((ImageTypeViewHolder) holder).llTopCategory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, ShowTopCategoryListOld.class);
                            i.putExtra("strHeading", item.getTitle());
                            mContext.startActivity(i);
                        }
                    });

                    break;
                case 2:
                    Glide.with(mContext).load(item.getBanner_img()).
                            into(((AudioTypeViewHolder) holder).image);

                    break;
                // Cases 3, 5 and 6 bind the same views in the same way and differ only in which
                // activity the click starts.
                case 3:
                    ((MenuTypeViewHolder) holder).tvFifthTitle.setText(item.getTitle());
                    Glide.with(mContext).load(item.getBanner_img()).
                            into(((MenuTypeViewHolder) holder).ivFifth);

                    ((MenuTypeViewHolder) holder).llLowestPricesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, LowestItemsList.class);
                            i.putExtra("strHeading",item.getTitle());
                            mContext.startActivity(i);
                        }
                    });

                    break;
                // Only a horizontal layout manager is set here; no adapter is attached to the
                // nested list for this type.
                case 4:
                    ((TextWithBannerTypeViewHolder) holder).tvHorizontalTitle.setText(item.getTitle());
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setLayoutManager(layoutManager);

                    break;
                case 5:
                    ((MenuTypeViewHolder) holder).tvFifthTitle.setText(item.getTitle());


                    Glide.with(mContext).load(item.getBanner_img()).
                            into(((MenuTypeViewHolder) holder).ivFifth);
                    ((MenuTypeViewHolder) holder).llLowestPricesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, FirstItemsList.class);
                            i.putExtra("strHeading",item.getTitle());
                            mContext.startActivity(i);
                        }
                    });
                    break;

                case 6:
                    ((MenuTypeViewHolder) holder).tvFifthTitle.setText(item.getTitle());


                    Glide.with(mContext).load(item.getBanner_img()).
                            into(((MenuTypeViewHolder) holder).ivFifth);
                    ((MenuTypeViewHolder) holder).llLowestPricesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, SecondItemsList.class);
                            i.putExtra("strHeading",item.getTitle());
                            mContext.startActivity(i);
                        }
                    });

                    break;

                case 7:
                    ((MiddleBannerViewHolder) holder).tvFifthTitle.setText(item.getTitle());
                    Glide.with(mContext).load(item.getBanner_img()).
                            into(((MiddleBannerViewHolder) holder).image);


                    ((MiddleBannerViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, ThirdItemsList.class);
                            i.putExtra("strHeading",item.getTitle());
                            mContext.startActivity(i);
                        }
                    });

                    break;

                // A failure anywhere in this block is printed and swallowed, which can leave the
                // row partly bound.
                case 8:

                    try {
                        ((GridTypeViewHolder) holder).tvGridTitle.setText(item.getTitle());


                        spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
                        ((GridTypeViewHolder) holder).recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));


                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        ((GridTypeViewHolder) holder).recyclerView.setLayoutManager(staggeredGridLayoutManager);

                        // The grid shows the categories list, not this row's own data.
                        MenuGridAdapter mMenuGridAdapter = new MenuGridAdapter(mContext, categoriesBeanList);
                        ((GridTypeViewHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
                        ((GridTypeViewHolder) holder).recyclerView.setAdapter(mMenuGridAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                // Same holder as case 4, but it also attaches a HorizontalListAdapter over the
                // best-selling list, so this row shows items.
                case 9:

                    ((TextWithBannerTypeViewHolder) holder).tvHorizontalTitle.setText(item.getTitle());
                    // A fresh layout manager is made on each bind because a LayoutManager can
                    // belong to only one RecyclerView at a time.
                    LinearLayoutManager layoutManagerr
                            = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setLayoutManager(layoutManagerr);

                    HorizontalListAdapter horizontalListAdapter = new HorizontalListAdapter(mContext, bestSellingItem);
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setAdapter(horizontalListAdapter);

                    break;

                case 10:
                    ((FooterTextTypeViewHolder) holder).txtType.setText(item.getTitle());
                    break;
            }
        }

    }

    /**
     * Counts the list as it is now, unlike total_types, which was fixed at construction.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A non-static inner class, so it uses the outer adapter's mContext for Glide and for starting
     * activities; its own context field is stored but not read.
     */
    class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.MyViewHolder> {

        private List<Input.CategoriesBean> categoryList;
        private Context context;

        public MenuGridAdapter(Context context, List<Input.CategoriesBean> categoryList) {
            this.context = context;
            this.categoryList = categoryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_grid_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {


                holder.tvCategoryName.setText(categoryList.get(position).getProduct_name().trim());

                holder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext,CategoryProductsList.class);
                        i.putExtra("strHeading",categoryList.get(position).getProduct_name());
                        // The category's prod_id is forwarded as the parent category for the
                        // product list screen.
                        i.putExtra("parent_category_id",categoryList.get(position).getProd_id());
                        mContext.startActivity(i);
                    }
                });

            Glide.with(mContext).load(categoryList.get(position).getProduct_img()).
                    into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        /**
         * Looks up the name, card and thumbnail views once per inflated cell, so binds reuse them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CardView card_view;
            TextView tvCategoryName;
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                card_view = (CardView) view.findViewById(R.id.card_view);
                imageView = (ImageView) view.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Shared by types 4 and 9, and holds the nested list plus its heading.
     */
    public static class TextWithBannerTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvHorizontalTitle;

        public TextWithBannerTypeViewHolder(View itemView) {
            super(itemView);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            this.tvHorizontalTitle = (TextView) itemView.findViewById(R.id.tvHorizontalTitle);
        }
    }

    /**
     * Used only for type 8, whose nested list becomes the three-column category grid.
     */
    public static class GridTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvGridTitle;

        public GridTypeViewHolder(View itemView) {
            super(itemView);
            this.tvGridTitle = (TextView) itemView.findViewById(R.id.tvGridTitle);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Only the fifth title, the fifth image and the clickable layout are looked up. The other
     * title, image and fab fields are never assigned and stay null.
     */
    public static class MenuTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvFirstTitle;
        TextView tvSecondTitle;
        TextView tvThirdTitle;
        TextView tvFourthTitle;
        ImageView ivFirst;
        ImageView ivSecond;
        ImageView ivThird;
        ImageView ivFourth;
        FloatingActionButton fab;

        TextView tvFifthTitle;
        ImageView ivFifth;
        LinearLayout llLowestPricesLayout;
        /**
         * Types 3, 5 and 6 all build this holder from four_grid_layout, so those three ids must
         * exist in it.
         */
        public MenuTypeViewHolder(View itemView) {
            super(itemView);
            this.tvFifthTitle = (TextView) itemView.findViewById(R.id.tvFifthTitle);
            this.ivFifth = (ImageView) itemView.findViewById(R.id.ivFifth);
            this.llLowestPricesLayout = (LinearLayout) itemView.findViewById(R.id.llLowestPricesLayout);
        }
    }

    /**
     * Holds just the background image, which type 2 fills from the banner URL.
     */
    public static class AudioTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public AudioTypeViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.background);
        }
    }

    /**
     * Type 7 shows the title and banner here, and the click is set on the image itself rather than
     * on a container.
     */
    public static class MiddleBannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvFifthTitle;

        public MiddleBannerViewHolder(View itemView) {
            super(itemView);
            this.tvFifthTitle = (TextView) itemView.findViewById(R.id.tvFifthTitle);
            this.image = (ImageView) itemView.findViewById(R.id.background);
        }
    }

    /**
     * The card is found but not used by the bind step; only the text is set, from the title.
     */
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;

        CardView cardView;

        public TextTypeViewHolder(View itemView) {
            super(itemView);
            this.txtType = (TextView) itemView.findViewById(R.id.type);

            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * Type 1 uses all four views: title, banner, loading spinner and the layout that takes clicks.
     */
    public static class ImageTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;
        ImageView image;
        ProgressBar progressBar;
        LinearLayout llTopCategory;


        public ImageTypeViewHolder(View itemView) {
            super(itemView);
            this.txtType = (TextView) itemView.findViewById(R.id.type);
            this.image = (ImageView) itemView.findViewById(R.id.background);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            this.llTopCategory = (LinearLayout) itemView.findViewById(R.id.llTopCategory);
        }
    }

    /**
     * Type 10 sets only the title text, read from the same "type" id the text row uses.
     */
    public static class FooterTextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;


        public FooterTextTypeViewHolder(View itemView) {
            super(itemView);
            this.txtType = (TextView) itemView.findViewById(R.id.type);


        }
    }

    /**
     * Pads each cell of a grid from its column, so the gaps between columns come out equal. With
     * spanCount 3 and spacing 12 and edges on, columns 0, 1 and 2 get left/right of 12/4, 8/8 and
     * 4/12. Each inner gap then sums to 12, and so does each outer edge.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * spanCount must be non-zero, since it divides the position and the spacing below.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // An item with no known adapter position gives -1, and Java's % keeps the sign, so its
            // column works out as -1.
            int position = parent.getChildAdapterPosition(view); // item position
            // Assumes items fill columns left to right in adapter order, so position 4 in a
            // three-column grid is taken as column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // column * spacing is computed before the division, so the integer rounding
                // happens once. With 3 columns and spacing 10, column 1 gets 10 - 10/3 = 7 on the
                // left and 20/3 = 6 on the right.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top padding, since every row below is already spaced by
                // the bottom padding of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get no padding: with spacing 12 and 3 columns,
                // column 0 gets 0/8, column 1 gets 4/4 and column 2 gets 8/0, which still leaves a
                // gap of 12 between neighbours.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Here rows are spaced from the top instead, so the first row sits flush and no
                // bottom padding is added.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
