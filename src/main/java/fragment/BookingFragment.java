/*
 * Lists a customer's bookings, or an empty-state layout when there are none. The host hands in the
 * orders data through updateAdapter, which keeps it so that onResume can rebuild the adapter with
 * the same data. The inner adapter turns each booking into a row with its id, its query text, a
 * status label and a reformatted creation time.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbeno.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import newmodel.CustomerOrdersListData;

public class BookingFragment extends Fragment {

    RecyclerView recyPPLSearch;
    SearchAdapter searchAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    View v;
    LinearLayout llCartEmpty;
    CustomerOrdersListData customerOrdersListData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.search_people, null);
        recyPPLSearch = (RecyclerView) v.findViewById(R.id.recyPPLSearch);
        llCartEmpty = (LinearLayout) v.findViewById(R.id.llCartEmpty);
        // The view starts with the list shown and the empty layout hidden; updateAdapter swaps
        // them only when the booking list is empty.
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyPPLSearch.setLayoutManager(mLayoutManager);
        recyPPLSearch.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapter(customerOrdersListData);
    }

    /**
     * Touches the RecyclerView, so onCreateView must have run first. Null data leaves the screen
     * unchanged; getBooking must not return null, since its size is read.
     */
    public void updateAdapter(CustomerOrdersListData customerOrdersListData1) {

        this.customerOrdersListData = customerOrdersListData1;
        if (customerOrdersListData != null) {
            if (customerOrdersListData.getBooking().size() > 0) {
                searchAdapter = new SearchAdapter(getActivity(), customerOrdersListData.getBooking());
                recyPPLSearch.setAdapter(searchAdapter);
            } else {
                recyPPLSearch.setVisibility(View.GONE);
                llCartEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        List<CustomerOrdersListData.BookingBean> arrCategoryList;
        Activity activity;
        public RecyclerView recyclerView;

        /**
         * Keeps the given list reference, so rows show whatever the list holds when they are
         * bound.
         */
        public SearchAdapter(Activity act, List<CustomerOrdersListData.BookingBean> arrCategoryList) {
            this.activity = act;
            this.arrCategoryList = arrCategoryList;
        }

        @Override
        public SearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_item_layout, parent, false);
            return new SearchAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SearchAdapter.MyViewHolder holder, final int position) {
            holder.tvBookingid.setText("BOOKING ID: #" + arrCategoryList.get(position).getBk_id());
            holder.tvDescription.setText("QUERY:" + arrCategoryList.get(position).getCus_query());
            // The status text is chosen by an exact string match: "0" shows PENDING, and any other
            // value, for example "1", shows COMPLETED.
            if (arrCategoryList.get(position).getBooking_status().equals("0")) {
                holder.tvBookingStatus.setText("PENDING");
            } else {
                holder.tvBookingStatus.setText("COMPLETED");
            }
            // The created field is expected in the yyyy-MM-dd HH:mm:ss pattern. It is reformatted
            // as day, short month name, year and 12-hour time with an AM/PM marker, using the
            // device's default locale.
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(arrCategoryList.get(position).getCreated());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat postFormater = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");

            String newDateStr = postFormater.format(dateObj);
            System.out.println(newDateStr);
            holder.tvBookingDateTime.setText(newDateStr);
        }


        /**
         * Reports zero when the list cannot be read, for example when a null list was passed in.
         */
        @Override
        public int getItemCount() {
            try {
                return arrCategoryList.size();

            } catch (Exception ignored) {
                return 0;
            }
        }

        /**
         * Looks up the row's views once, so binding does not repeat findViewById for each row.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvBookingid, tvBookingStatus, tvDescription, tvBookingDateTime;
            public ImageView ivProductImg;
            public LinearLayout ll_viewmore;

            public MyViewHolder(View view) {
                super(view);
                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tvBookingid = (TextView) view.findViewById(R.id.tvBookingid);
                tvBookingDateTime = (TextView) view.findViewById(R.id.tvBookingDateTime);
                tvBookingStatus = (TextView) view.findViewById(R.id.tvBookingStatus);
                tvDescription = (TextView) view.findViewById(R.id.tvDescription);
                ll_viewmore = (LinearLayout) view.findViewById(R.id.ll_viewmore);

            }
        }
    }
}
