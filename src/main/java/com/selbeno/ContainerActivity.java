/*
 * Hosts a navigation drawer whose two entries swap fragments in containerView. The screen opens on
 * MultipleViewFragment without a back stack entry, so pressing Back from it leaves the activity.
 * Each drawer entry closes the drawer, sets the toolbar title and replaces the fragment, adding
 * the change to the back stack so that Back restores the previous fragment. The toolbar icon
 * toggles the drawer.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fragment.MultipleViewFragment;
import fragment.ProfileFragment;

public class ContainerActivity extends AppCompatActivity
{
    DrawerLayout mDrawerLayout;
    NavigationView mNavigationView;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    LinearLayout llTransactions;
    LinearLayout ll_recharge;
    ImageView nav_img;
    TextView main_toolbar_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distr_activity_main);

        main_toolbar_title = (TextView) findViewById(R.id.main_toolbar_title);
        ll_recharge = (LinearLayout) findViewById(R.id.ll_recharge);
        llTransactions = (LinearLayout) findViewById(R.id.llTransactions);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mNavigationView = (NavigationView) findViewById(R.id.shitstuff);
        nav_img = (ImageView) findViewById(R.id.nav_img);
        // homeOnclickListener is a field initializer, so it already exists when onCreate runs.
        nav_img.setOnClickListener(homeOnclickListener);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Runs on every onCreate, including a recreation, so any fragment the system restored is
        // replaced by a fresh MultipleViewFragment.
        mFragmentTransaction.replace(R.id.containerView, new MultipleViewFragment()).commit();

        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before the swap so that the new fragment is visible at
                // once.
                mDrawerLayout.closeDrawers();
                main_toolbar_title.setText("Welcome");
                MultipleViewFragment multipleViewFragment = new MultipleViewFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerView,multipleViewFragment);
                // A null name adds an anonymous entry, so each tap stacks another entry, even when
                // the same fragment is already shown.
                transaction.addToBackStack(null);
                transaction.commit();


            }
        });

        llTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                main_toolbar_title.setText("Profile");
                ProfileFragment profileFragment = new ProfileFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.containerView,profileFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open.
     */
    View.OnClickListener homeOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            if(mDrawerLayout.isDrawerOpen(mNavigationView))
            {
                mDrawerLayout.closeDrawer(mNavigationView);
            }
            else
            {
                mDrawerLayout.openDrawer(mNavigationView);
            }
        }
    };


}
