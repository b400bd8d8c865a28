/*
 * An activity whose creation only runs the superclass setup, adding no layout or behavior of its
 * own.
 */
package razorpay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class SomeEarlierMerchantActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
