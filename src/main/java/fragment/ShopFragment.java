/*
 * Shows a shop screen with a banner ViewPager over four local drawables and a CircleIndicator,
 * above a three-column staggered grid of images loaded from a remote JSON array. onCreateView
 * wires the grid and shows a progress wheel, then queues a Volley request; Gson parses the
 * response into Movie objects. The response listener hides the wheel and installs a
 * MenuGridAdapter over the list. GridSpacingItemDecoration spreads a fixed spacing evenly across
 * the columns and relies on the staggered layout manager set in onCreateView.
 */
package fragment;

import adapter.MyAdapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbeno.R;

import deligate.MyApplication;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import model.Movie;

import org.json.JSONArray;

public class ShopFragment extends Fragment {

    // Movies json url
    private static final String URL = "https://api.androidhive.info/json/movies_2017.json";
    private ProgressBar wheel;
    RecyclerView recycler_view;
    RecyclerView.LayoutManager mLayoutManager;
    private ViewPager mPager;
    private static int currentPage = 0;
    private static final Integer[] BANNER_IMAGES = {
            R.drawable.nature_dummy,
            R.drawable.nature_dummy,
            R.drawable.nature_dummy,
            R.drawable.nature_dummy};
    /**
     * init clears this list and then fills it.
     */
    private ArrayList<Integer> bannerImages = new ArrayList<>();
    /**
     * Created fresh in each onCreateView and refilled in place by each response; the grid adapter
     * holds this same list object.
     */
    private List<Movie> itemsList;
    int spacingInPixels;
    MenuGridAdapter menuGridAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_list_layout, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        wheel = (ProgressBar) view.findViewById(R.id.progress_wheel);
        itemsList = new ArrayList<>();
        spacingInPixels = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        // Span count 3 here must match the layout manager below, and the decoration casts item
        // params to StaggeredGridLayoutManager's, so the two have to change together.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        startProgressWheel();

        // The request is only queued here, so the grid stays empty with the wheel showing until
        // the response arrives; init runs at once because the banner needs no network.
        fetchStoreItems();
        init(view);
        return view;

    }

    private void startProgressWheel() {
        // The null check covers a layout that has no progress_wheel view.
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private void stopProgressWheel() {
        if (wheel != null) {
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }

    private void init(View view) {
        bannerImages.clear();
        // Copies the four fixed drawable ids; clearing first keeps the list at four entries when
        // the view is rebuilt.
        for (int i = 0; i < BANNER_IMAGES.length; i++)
            bannerImages.add(BANNER_IMAGES[i]);

        mPager = (ViewPager) view.findViewById(R.id.pager);
        mPager.setAdapter(new MyAdapter(getActivity(), bannerImages));
        CircleIndicator indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        indicator.setViewPager(mPager);

    }

    private void fetchStoreItems() {
        // A JsonArrayRequest built from a URL alone issues a GET; Volley calls the listeners later
        // on the main thread, possibly after the fragment has been detached.
        JsonArrayRequest jsonArrReq = new JsonArrayRequest(URL,
                //volley makes network call here to fetch store items
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // getActivity() returns null once the fragment is detached, and in that
                        // case no UI is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response == null) {
                            Toast.makeText(getActivity(), "Couldn't fetch the store items! Pleas try again.", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The TypeToken keeps the generic List<Movie> type, so Gson builds Movie
                        // objects rather than maps.
                        List<Movie> items = new Gson().fromJson(response.toString(), new TypeToken<List<Movie>>() {
                        }.getType());

                        // Clearing and refilling keeps the same list object, so a second response
                        // replaces the items instead of appending to them.
                        itemsList.clear();
                        itemsList.addAll(items);

                        stopProgressWheel();
// refreshing recycler view
                        menuGridAdapter = new MenuGridAdapter(getActivity(), itemsList);
                        recycler_view.setItemAnimator(new DefaultItemAnimator());
                        recycler_view.setAdapter(menuGridAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("DashboardActivity.this", "Error: " + error.getMessage());
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonArrReq);
    }

    /**
     * Binds only the image of each Movie into a grid cell, loaded by Glide from getImage; it reads
     * the list it was given, so changes to itemsList appear on the next bind.
     */
    class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.MyViewHolder> {

        private Context context;
        private List<Movie> movieList;

        public MenuGridAdapter(Context context, List<Movie> movieList) {
            this.context = context;
            this.movieList = movieList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_grid_layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final Movie movie = movieList.get(position);

            Glide.with(context).load(movie.getImage()).into(holder.grid_image);

        }

        @Override
        public int getItemCount() {
            return movieList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView grid_text, price;
            public ImageView grid_image;

            public MyViewHolder(View itemView) {
                super(itemView);

                grid_text = (TextView) itemView.findViewById(R.id.title);
                grid_image = (ImageView) itemView.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Splits the spacing across columns so that every gap between columns is equal; with
     * includeEdge the outer edges also get the full spacing, without it they get none.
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
            int position = parent.getChildAdapterPosition(view); // item position
            // Uses the column the staggered layout manager actually assigned to the item.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex(); // item column

            if (includeEdge) {
                // Example with spanCount 3 and spacing 12: columns 0, 1 and 2 get left/right of
                // 12/4, 8/8 and 4/12, so each inner gap is 4+8=12; integer division truncates, so
                // spacing 10 gives column 0 right 3 and column 1 left 7.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only adapter positions 0 to spanCount-1 get top spacing, and those positions are
                // treated as the first row.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 12 give left/right of 0/8, 4/4 and 8/0,
                // so the outer edges are flush and each inner gap is 8+4=12.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Here every item after the first spanCount gets top spacing, so there is none
                // above the first row and none below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
