/*
 * Lists the promo codes a user can apply, showing each one's code, description, name and expiry.
 * Tapping a row's apply text runs CheckDates with the date string passed at construction, then
 * checks the remaining usage. If either check fails, a toast is shown. Otherwise the applied flag
 * is stored, the promo fields go on a result intent, and the activity finishes with result code
 * 100.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.selbeno.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import model.CouponCodeListData;

import storage.LocalStorage;

public class CouponCodeAdapter extends RecyclerView.Adapter<CouponCodeAdapter.MyViewHolder> {
    List<CouponCodeListData.DataBean> arrCouponlist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_coupon_code, txt_desc, txt_discount, txt_apply, tvExpire;
        RadioButton mRadioButton;
        ImageView ivEdit, ivDelete;

        public MyViewHolder(View view) {
            super(view);

            txt_desc = view.findViewById(R.id.txt_desc);
            txt_discount = view.findViewById(R.id.txt_discount);
            txt_apply = view.findViewById(R.id.txt_apply);
            txt_coupon_code = view.findViewById(R.id.txt_coupon_code);
            tvExpire = view.findViewById(R.id.tvExpire);
        }
    }

    /**
     * currDate must use the yyyy-MM-dd pattern that CheckDates parses, because it is compared with
     * every coupon's expiry.
     */
    public CouponCodeAdapter(Activity activity, List<CouponCodeListData.DataBean> arrCouponlist, String currDate) {

        this.arrCouponlist = arrCouponlist;
        this.activity = activity;
        this.currDate = currDate;


    }

    Activity activity;
    int comment_refresh_position;
    String currDate;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apply_coupon_code, parent, false);

        return new CouponCodeAdapter.MyViewHolder(itemView);
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only recycled
        // for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_coupon_code.setText(arrCouponlist.get(position).getPromo_code());
        holder.txt_desc.setText(arrCouponlist.get(position).getShort_description());
        holder.txt_discount.setText(arrCouponlist.get(position).getName());
        holder.tvExpire.setText("Expire: " + arrCouponlist.get(position).getPromo_expiry());

        holder.txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check is true when the current date is on or before the expiry date.
                boolean check = CheckDates(currDate, arrCouponlist.get(position).getPromo_expiry());
                Log.e("CompareDate", "result "+check);

                if (!check) {

                    Toast.makeText(activity, "promo has been expire.", Toast.LENGTH_SHORT).show();

                } else if (arrCouponlist.get(position).getPromo_usage().equals("0")) {
                    // Reached when the date is valid but the promo's usage string is exactly 0.
                    Toast.makeText(activity, "your promo usage limit expire.", Toast.LENGTH_SHORT).show();
                } else {
                    // The applied flag is written to LocalStorage before the result intent is
                    // built and sent.
                    LocalStorage.setisPromoCodeApply(activity, "true");
                    Intent intent = new Intent();

                    intent.putExtra("promo_id", arrCouponlist.get(position).getId());
                    // The percent string is parsed to a float here, so 10 arrives as 10.0f, and a
                    // non-numeric string throws NumberFormatException inside the click.
                    intent.putExtra("percentage_value", Float.parseFloat(arrCouponlist.get(position).getPercent()));
                    intent.putExtra("percentage_name", arrCouponlist.get(position).getName());
                    intent.putExtra("minimum_amount", arrCouponlist.get(position).getMinimum_amount());
                    intent.putExtra("promo_type", arrCouponlist.get(position).getPromo_type());
                    // The caller receives result code 100 with this intent, and finish closes the
                    // coupon screen.
                    activity.setResult(100, intent);
                    activity.finish();
                }
            }
        });

    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true when the current date is before or equal
     * to the expiry. An expiry equal to today or one day after passes, while an expiry one day
     * before today fails.
     */
    public static boolean CheckDates(String currentDate, String promoExpiry) {
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        boolean b = false;

        try {
            if (dfDate.parse(currentDate).before(dfDate.parse(promoExpiry))) {
                b = true;
            } else if (dfDate.parse(currentDate).equals(dfDate.parse(promoExpiry))) {
                b = true;
            } else {
                b = false;
            }
        } catch (ParseException e) {
            // If either string does not parse, b keeps its initial false, so the coupon is treated
            // as expired.
            e.printStackTrace();
        }

        return b;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return arrCouponlist.size();
    }
}
