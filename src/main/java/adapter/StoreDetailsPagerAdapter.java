/*
 * Builds the tabs of a store's product screen, one tab per entry of the product group list. Each
 * tab gets a new StoreProductsDetailsFragment whose arguments hold that group's products, the cart
 * total and the quantity. Tab titles come from getProduct_name. The tab count passed in must not
 * exceed the list size.
 */
package adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import newmodel.StoreProductsListData;

import quasanex.fragment.StoreProductsDetailsFragment;

public class StoreDetailsPagerAdapter extends FragmentStatePagerAdapter {
    List<StoreProductsListData.DataBean> arrProductList;
    int mNumOfTabs;
    String totalCartAmount;
    int qyt;
    public StoreDetailsPagerAdapter(FragmentManager fm, int tabCount, List<StoreProductsListData.DataBean> arrProductList, String totalCartAmount, int qyt) {
        super(fm);
        this.mNumOfTabs = tabCount;
        this.arrProductList = arrProductList;
        this.totalCartAmount = totalCartAmount;
        this.qyt = qyt;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return arrProductList.get(position).getProduct_name();
    }

    @Override
    public Fragment getItem(int position) {
        StoreProductsDetailsFragment tab1 = new StoreProductsDetailsFragment();
        Bundle args = new Bundle();
        // The products list must be an ArrayList of Parcelable objects at runtime for this cast to
        // succeed.
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>)
                arrProductList.get(position).getProducts());
        args.putString("total_amount",totalCartAmount);
        args.putInt("qyt",qyt);
        tab1.setArguments(args);
        return tab1;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, not from the list.
        return mNumOfTabs;
    }
}
