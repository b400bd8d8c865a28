/*
 * Builds the home screen as a vertical list of sections, one for each entry in arrayList, where
 * the entry's view_type string (0 to 4) picks the section's layout. getItemViewType parses that
 * string into a type constant, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder parses the same string again to decide how to fill the holder. The five types
 * are filled from different sources: a banner pager from homeBannerBeanList, a sideways category
 * row from businessCategoriesBeanList, a vertical store list from storelistBeanList, a sideways
 * review row from publicReviewsBeanList, or a footer that shows the entry's title. The section
 * lists are held by reference from the caller, and only arrayList sets how many rows there are.
 */
package adapter;

import adapter.banneradapters.MyCustomPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.demono.AutoScrollViewPager;
import com.selbeno.R;

import java.util.List;

import newmodel.HomeListData;

import quasanex.AllStoresListActivity;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity activity;
    Context mContext;
    /* Types of the views */
    private final static int TEXT_TYPE = 0;
    /**
     * Each constant has the same number as the view_type value it is mapped from, so
     * getItemViewType returns the number it parsed. The names don't match the content: TEXT_TYPE
     * holds the banner pager and AUDIO_TYPE holds the store list.
     */
    private final static int TEXT_WITH_BANNER_TYPE = 1;
    private final static int AUDIO_TYPE = 2;
    private final static int RECENT_REVIEWS_TYPE = 3;
    private final static int FOOTER_TYPE = 4;
    /**
     * One entry per home section, in screen order; its size is the adapter's item count.
     */
    List<HomeListData.DataBean> arrayList;
    List<HomeListData.HomeBannerBean> homeBannerBeanList;
    List<HomeListData.StorelistBean> storelistBeanList;
    List<HomeListData.BusinessCategoriesBean> businessCategoriesBeanList;
    List<HomeListData.PublicReviewsBean> publicReviewsBeanList;
    int total_types;


    /**
     * The lists are kept by reference, not copied, and data must be non-null because its size is
     * read right away.
     */
    public HomeFragmentAdapter(Activity activity, Context mContext, List<HomeListData.DataBean> data, List<HomeListData.HomeBannerBean> homeBannerBeanList, List<HomeListData.StorelistBean> storelistBeanList, List<HomeListData.BusinessCategoriesBean> businessCategoriesBeanList, List<HomeListData.PublicReviewsBean> publicReviewsBeanList) {
        arrayList = data;
        this.homeBannerBeanList = homeBannerBeanList;
        this.storelistBeanList = storelistBeanList;
        this.businessCategoriesBeanList = businessCategoriesBeanList;
        this.mContext = mContext;
        this.activity = activity;
        this.publicReviewsBeanList = publicReviewsBeanList;
        total_types = arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null if viewType matches none of the cases, such as the -1 that getItemViewType
        // can return.
        RecyclerView.ViewHolder holder = null;

        View view;

        /* Creating the different viewHolders */

        switch (viewType) {
            case TEXT_TYPE:
                // The banner section inflates an auto-scrolling pager layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homebanner_auto_scroll_layout, parent, false);
                holder = new TextTypeViewHolder(view);
                break;

            case TEXT_WITH_BANNER_TYPE:
                // The category section and the store section inflate the same
                // horizontal_grid_list_layout and differ only in the holder class, which looks up
                // llNinthView or llNoStoreFoundView.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_grid_list_layout, parent, false);
                holder = new TextWithBannerTypeViewHolder(view);
                break;

            case AUDIO_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_grid_list_layout, parent, false);
                holder = new AudioTypeViewHolder(view);
                break;
            case RECENT_REVIEWS_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_review_list_layout, parent, false);
                holder = new RecentReviewsViewHolder(view);
                break;
            case FOOTER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_text_type, parent, false);
                holder = new FooterTextTypeViewHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is stored as a string, so parseInt throws NumberFormatException for a null or
        // non-numeric value. For example, "3" parses to 3 and maps to RECENT_REVIEWS_TYPE.
        int view_type = Integer.parseInt(arrayList.get(position).getView_type());

        switch (view_type) {

            case 0:
                return TEXT_TYPE;

            case 1:
                return TEXT_WITH_BANNER_TYPE;

            case 2:
                return AUDIO_TYPE;

            case 3:
                return RECENT_REVIEWS_TYPE;

            case 4:
                return FOOTER_TYPE;


        }
        // Any other number, for example "7", falls through to -1.
        return -1;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the entry is null, nothing is bound and the holder keeps whatever its inflated layout
        // shows.
        HomeListData.DataBean model = arrayList.get(position);


        if (model != null) {
            // The type is parsed again from the same string instead of read from the holder, so
            // the casts below hold only while this value agrees with what getItemViewType returned
            // for this position.
            int ViewType = Integer.parseInt(model.getView_type());


            switch (ViewType) {

                case 0:
                    // Each bind builds a new pager adapter over the whole banner list. A side
                    // padding of 20 with setClipToPadding(false) lets the edges of the
                    // neighbouring banner pages show, and setCurrentItem(0) sends the pager back
                    // to the first banner each time the section is bound again.
                    MyCustomPagerAdapter adapter = new MyCustomPagerAdapter(mContext, homeBannerBeanList);
                    ((TextTypeViewHolder) holder).mViewPager.setAdapter(adapter);
                    ((TextTypeViewHolder) holder).mViewPager.setClipToPadding(false);
                    ((TextTypeViewHolder) holder).mViewPager.setPageMargin(5);
                    ((TextTypeViewHolder) holder).mViewPager.setPadding(20, 10, 20, 10);
                    ((TextTypeViewHolder) holder).mViewPager.setCurrentItem(0);
                    ((TextTypeViewHolder) holder).mViewPager.startAutoScroll();
                    ((TextTypeViewHolder) holder).mViewPager.setCycle(true);
                    ((TextTypeViewHolder) holder).mViewPager.startAutoScroll();



                    break;

                case 1:

                    ((TextWithBannerTypeViewHolder) holder).tvHorizontalTitle.setText(model.getTitle());
                    // The horizontal LinearLayoutManager makes the category row scroll sideways
                    // inside the vertical home list.
                    LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setLayoutManager(categoryLayoutManager);
                    // The category row is shown by NearestStoreListAdapter over
                    // businessCategoriesBeanList, and it is the only child adapter that also gets
                    // the Activity.
                    NearestStoreListAdapter categoryAdapter = new NearestStoreListAdapter(activity, mContext, businessCategoriesBeanList);
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
                    ((TextWithBannerTypeViewHolder) holder).recyclerView.setAdapter(categoryAdapter);
                    ((TextWithBannerTypeViewHolder) holder).tvViewall.setText("");
                    ((TextWithBannerTypeViewHolder) holder).tvViewall.setOnClickListener(new View.OnClickListener() {
                        // The view-all label was set to empty text and this listener has an empty
                        // body, so the category section offers no view-all action.
                        @Override
                        public void onClick(View v) {

                        }
                    });


                    break;

                case 2:

                    ((AudioTypeViewHolder) holder).tvHorizontalTitle.setText(model.getTitle());
                    // storelistBeanList must be non-null. When it is empty, the list is hidden and
                    // the no-store layout is shown instead, and the two visibilities are set in
                    // both branches so a recycled holder never keeps the wrong one.
                    if (storelistBeanList.size() > 0) {
                        ((AudioTypeViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
                        ((AudioTypeViewHolder) holder).llNoStoreFoundView.setVisibility(View.GONE);
                        // This uses the default vertical orientation, unlike the other two rows,
                        // so stores are stacked top to bottom.
                        LinearLayoutManager storeLayoutManager = new LinearLayoutManager(mContext);
                        ((AudioTypeViewHolder) holder).recyclerView.setLayoutManager(storeLayoutManager);
                        HomeNearestStoreListAdapter storeListAdapter = new HomeNearestStoreListAdapter(mContext, storelistBeanList);
                        ((AudioTypeViewHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
                        ((AudioTypeViewHolder) holder).recyclerView.setAdapter(storeListAdapter);

                    } else {
                        ((AudioTypeViewHolder) holder).recyclerView.setVisibility(View.GONE);
                        ((AudioTypeViewHolder) holder).llNoStoreFoundView.setVisibility(View.VISIBLE);

                    }
                    ((AudioTypeViewHolder) holder).tvViewall.setText("View All");
                    ((AudioTypeViewHolder) holder).tvViewall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The store section's view-all opens the full store list, started
                            // through mContext with no extras.
                            Intent intent = new Intent(mContext, AllStoresListActivity.class);
                            mContext.startActivity(intent);

                        }
                    });

                    break;
                case 3:

                    // Any exception while the review row is bound is printed and swallowed, so the
                    // rest of the home list still binds; the review row may then be left partly
                    // filled.
                    try {

                        ((RecentReviewsViewHolder) holder).tvHeading.setText(model.getTitle());
                        LinearLayoutManager reviewLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                        ((RecentReviewsViewHolder) holder).recyclerView.setLayoutManager(reviewLinearLayoutManager);
                        ViewReviewAdapter reviewAdapter = new ViewReviewAdapter(mContext, publicReviewsBeanList);
                        ((RecentReviewsViewHolder) holder).recyclerView.setItemAnimator(new DefaultItemAnimator());
                        ((RecentReviewsViewHolder) holder).recyclerView.setAdapter(reviewAdapter);


                    } catch (Exception e) {

                        // The stack trace is only printed, and nothing is shown to the user.
                        e.printStackTrace();

                    }


                    break;
                // The footer shows only the entry's title; none of the section lists are used.
                case 4:

                    ((FooterTextTypeViewHolder) holder).txtType.setText(model.getTitle());

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Only the section entries are counted, so the sizes of the banner, store, category and
        // review lists never change the row count.
        return arrayList.size();

    }

    /**
     * Holder for the store section. Its four views are looked up once, and every bind reuses them.
     */
    public static class AudioTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        LinearLayout llNoStoreFoundView;
        TextView tvHorizontalTitle;
        TextView tvViewall;


        public AudioTypeViewHolder(View view) {
            super(view);
            llNoStoreFoundView = view.findViewById(R.id.llNoStoreFoundView);
            recyclerView = view.findViewById(R.id.recyclerView);
            tvViewall = view.findViewById(R.id.tvViewall);
            tvHorizontalTitle = view.findViewById(R.id.tvHorizontalTitle);
        }
    }

    /**
     * Holder for the category row, built from the same layout as the store section.
     */
    public static class TextWithBannerTypeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        LinearLayout llNinthView;
        TextView tvHorizontalTitle;
        TextView tvViewall;

        public TextWithBannerTypeViewHolder(View view) {
            super(view);
            llNinthView = view.findViewById(R.id.llNinthView);
            recyclerView = view.findViewById(R.id.recyclerView);
            tvHorizontalTitle = view.findViewById(R.id.tvHorizontalTitle);
            tvViewall = view.findViewById(R.id.tvViewall);
        }
    }


    /**
     * Holder for the review row, which looks up its nested list under recy_view_review rather than
     * recyclerView.
     */
    public static class RecentReviewsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvHeading;


        public RecentReviewsViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recy_view_review);
            tvHeading = view.findViewById(R.id.tvHeading);



            }
    }

    /**
     * Holder for the footer, with one text view.
     */
    public static class FooterTextTypeViewHolder extends RecyclerView.ViewHolder {
        TextView txtType;

        public FooterTextTypeViewHolder(View view) {
            super(view);
            txtType = view.findViewById(R.id.type);



        }
    }


    /**
     * Holder for the banner section, with a single auto-scrolling pager.
     */
    public static class TextTypeViewHolder extends RecyclerView.ViewHolder {

        AutoScrollViewPager mViewPager;
        public TextTypeViewHolder(View view) {
            super(view);
            mViewPager=view.findViewById(R.id.viewPager_Banner);
        }
    }
}
