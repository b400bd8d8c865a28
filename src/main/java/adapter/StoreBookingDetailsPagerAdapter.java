/*
 * Builds the tabs of a store booking screen from a list of categories. Each tab is a new
 * StoreBookingDetailsFragment whose arguments carry that category's child details, the cart total,
 * the store contacts and the quantity. Tab titles come from the category names. The tab count
 * comes from the constructor, not from the list size, so it must not exceed the list size or
 * getItem and getPageTitle go out of range.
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

import newmodel.StoreBookingDetailData;

import quasanex.fragment.StoreBookingDetailsFragment;

public class StoreBookingDetailsPagerAdapter extends FragmentStatePagerAdapter {
    List<StoreBookingDetailData.DataBean> arrProductList;
    int mNumOfTabs;
    String totalCartAmount;
    int qyt;
    String strStoreContacts;

    public StoreBookingDetailsPagerAdapter(FragmentManager fm, int tabCount, List<StoreBookingDetailData.DataBean> arrProductList, String totalCartAmount, int qyt, String strStoreContacts) {
        super(fm);
        this.mNumOfTabs = tabCount;
        this.arrProductList = arrProductList;
        this.totalCartAmount = totalCartAmount;
        this.qyt = qyt;
        this.strStoreContacts = strStoreContacts;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be a valid index into the category list.
        return arrProductList.get(position).getCategory_name();
    }

    @Override
    public Fragment getItem(int position) {

        StoreBookingDetailsFragment tab1 = new StoreBookingDetailsFragment();
        Bundle args = new Bundle();
        // The cast only succeeds if the child details list is an ArrayList of Parcelable objects
        // at runtime; otherwise it throws ClassCastException.
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>)
                arrProductList.get(position).getChild_details());
        args.putString("total_amount", totalCartAmount);
        args.putString("store_contacts", strStoreContacts);
        args.putInt("qyt", qyt);
        tab1.setArguments(args);
        return tab1;
    }

    @Override
    public int getCount() {
        // Returns the count given to the constructor, whatever the list holds.
        return mNumOfTabs;
    }
}
