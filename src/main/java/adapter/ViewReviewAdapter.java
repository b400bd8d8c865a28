/*
 * Lists public reviews, capped at the first five, showing each review's comment text and its star
 * rating. The rating arrives as a string and is parsed on every bind.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selbeno.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import newmodel.HomeListData;

public class ViewReviewAdapter extends RecyclerView.Adapter<ViewReviewAdapter.MyViewHolder> {

    Context mContext;
    public List<HomeListData.PublicReviewsBean> arrViewReview;

    public ViewReviewAdapter(Context context, List<HomeListData.PublicReviewsBean> arrViewReview) {
        this.arrViewReview = arrViewReview;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_review_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_review.setText(arrViewReview.get(position).getCus_comment());
        // The rating string is parsed with Float.parseFloat, so "4.5" shows 4.5 stars. A
        // non-numeric value throws NumberFormatException and a null value throws
        // NullPointerException during the bind.
        holder.ratingbar.setRating(Float.parseFloat(arrViewReview.get(position).getRating()));
    }

    @Override
    public int getItemCount() {
        try {
            // The list size is capped at five: 8 reviews show 5 rows and 3 reviews show 3. A null
            // list makes size() throw, and the catch then reports 0 rows.
            return arrViewReview.size() <= 5 ? arrViewReview.size() : 5;
        } catch (Exception e) {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_username, tv_review, tv_date_time;
        public CircleImageView civ_user_img;
        public RatingBar ratingbar;

        /**
         * The child views are looked up once when the holder is created; binding only sets the
         * review text and the rating.
         */
        public MyViewHolder(View view) {
            super(view);
            civ_user_img = view.findViewById(R.id.civ_user_img);
            tv_username = view.findViewById(R.id.tv_username);
            tv_date_time = view.findViewById(R.id.tv_date_time);
            tv_review = view.findViewById(R.id.tv_review);
            ratingbar = view.findViewById(R.id.ratingBar);
        }
    }
}
