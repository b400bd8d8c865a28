package com.selbeno;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import model.MenuListData;

/**
 * Suggests the loaded items whose product name holds the typed text, ignoring case. A tapped row is handed to the
 * Autocomplete's callback. Raw supertype: SearchItem builds its Autocomplete without a type argument.
 */
public class UserPresenter extends RecyclerViewPresenter {

    private List<MenuListData.DataBean> allItems;
    private List<MenuListData.DataBean> shownItems = new ArrayList<>();
    private UserAdapter adapter;

    public UserPresenter(Context context, List<MenuListData.DataBean> items) {
        super(context);
        allItems = items;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        adapter = new UserAdapter();
        return adapter;
    }

    @Override
    protected void onQuery(CharSequence query) {
        String text = query.toString().toLowerCase();
        shownItems.clear();
        for (MenuListData.DataBean item : allItems) {
            if (item.getProduct_name() != null && item.getProduct_name().toLowerCase().contains(text)) {
                shownItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final MenuListData.DataBean item = shownItems.get(position);
            holder.tvName.setText(item.getProduct_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;

            Holder(View view) {
                super(view);
                tvName = view.findViewById(android.R.id.text1);
            }
        }
    }
}
