/*
 * Shows one row per wallet transaction, with an order description, a signed rupee amount coloured
 * by direction, and the transaction date. The list and activity given to the constructor are kept
 * and read on every bind, and the activity supplies the colours.
 */
package adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbeno.R;

import java.util.List;

import model.WalletBalanceData;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MyViewHolder> {
    List<WalletBalanceData.DataBean> arrTransactionList;
    Activity activity;

    public WalletAdapter(Activity activity, List<WalletBalanceData.DataBean> arrTransactionList) {
        this.arrTransactionList = arrTransactionList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_item_layout, parent, false);
        return new WalletAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A credit of exactly "0" marks a debit row. For credit "0" and debit "50" the amount
        // reads "-Rs.50" in the accent colour. Any other credit string, even "0.00", is shown as a
        // credit such as "+Rs.0.00".
        if (arrTransactionList.get(position).getCredit().equals("0")) {
            holder.tvDescription.setText("Order id #" + arrTransactionList.get(position).getOrder_id() + " (Cashback Paid for order)");
            holder.tvAmount.setText("-Rs." + arrTransactionList.get(position).getDebit());
            holder.tvAmount.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvDescription.setText("Order id #" + arrTransactionList.get(position).getOrder_id() + " (Cashback Added to wallet)");
            holder.tvAmount.setText("+Rs." + arrTransactionList.get(position).getCredit());
            holder.tvAmount.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
        holder.tvtrnsDateTime.setText("Date: " + arrTransactionList.get(position).getTrns_date());

    }

    @Override
    public int getItemCount() {
        return arrTransactionList.size();
    }

    /**
     * Item ids are the positions themselves, so they shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a holder created for one position is only reused
     * for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder   {
        TextView tvAmount,tvDescription,tvtrnsDateTime;

        public MyViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvtrnsDateTime= view.findViewById(R.id.tvtrnsDateTime);

        }
    }
}
