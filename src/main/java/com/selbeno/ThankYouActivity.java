/*
 * Shows an order confirmation built from the order id, amount, date and address passed as intent
 * extras, and lets the user go on to Home or to MyOrders. There are four ways out: the header back
 * icon, the system back key, and the two text links. Each one starts a new activity and finishes
 * this one, so the confirmation is not left behind on the back stack.
 */
package com.selbeno;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fragment.MyOrders;

public class ThankYouActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnTrackOrder;
    private ImageView iv_back;
    private TextView tvHeaderName,tvOrderId,tvOrderAmount,tvGoToHome,tvViewOrders,tvShowAddress,tvDate;

    /**
     * strOrderId is kept as a field because the View Orders link forwards it.
     */
    private String strOrderId,strOrderAmount,strAddress,strDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou_new);

        iv_back=findViewById(R.id.iv_back);
        tvHeaderName=findViewById(R.id.tvHeaderName);
        tvOrderId=findViewById(R.id.tvOrderId);
        tvOrderAmount=findViewById(R.id.tvOrderAmount);
        tvGoToHome=findViewById(R.id.tvGoToHome);
        tvShowAddress=findViewById(R.id.tvShowAddress);
        tvDate=findViewById(R.id.tvDate);
        tvViewOrders=findViewById(R.id.tvViewOrders);

        Bundle bundle=getIntent().getExtras();
        Log.d("Bundle", "ThankYouActivity");
        // Without extras, the labels keep their layout text and the header title is not set. If a
        // key is missing, getString returns null, which appears as "#null" or "Rs.null".
        if (bundle!=null){
            strOrderId=bundle.getString("order_id");
            strOrderAmount=bundle.getString("order_amount");
            strDate=bundle.getString("order_date");
            strAddress=bundle.getString("order_address");

            Log.e("Bundle", "strOrderId: "+strOrderId);
            Log.e("Bundle", "strOrderAmount: "+strOrderAmount);
            Log.e("Bundle", "strDate: "+strDate);
            Log.e("Bundle", "strAddress: "+strAddress);

            tvOrderId.setText("#"+strOrderId);
            tvOrderAmount.setText("Rs."+strOrderAmount);

            tvHeaderName.setText("Confirmation");

            tvShowAddress.setText(""+strAddress);
            tvDate.setText(""+strDate);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ThankYouActivity.this,Home.class));
                finish();
            }
        });

        tvGoToHome.setOnClickListener(this);
        tvViewOrders.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Home is then started and finish is called, so back
        // always lands on Home rather than on the screen that opened this one.
        super.onBackPressed();
        startActivity(new Intent(ThankYouActivity.this,Home.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvGoToHome:{
                startActivity(new Intent(this,Home.class));
                finish();
            }
            break;

            case R.id.tvViewOrders:{
                Intent intent=new Intent(this, MyOrders.class);
                // Passes the order id and the source tag "thankyou" as extras for MyOrders to
                // read.
                intent.putExtra("order_id",strOrderId);
                intent.putExtra("from","thankyou");
                startActivity(intent);
                finish();
            }
            break;
        }
    }
}
