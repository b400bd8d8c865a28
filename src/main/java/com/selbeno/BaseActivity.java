/*
 * Activity base class that adds getCartTotalAmount, which returns the fixed value 80.5 whatever
 * the cart holds.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }
    public double getCartTotalAmount() {

        return 80.5;


    }
}
