package com.selbeno;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device's position, shows its address, and on confirm opens NewAddressActivity with the coordinates,
 * the address and the postal code filled in.
 */
public class CurrentLocationActivity extends AppCompatActivity implements View.OnClickListener, LocationListener {

    private static final int LOCATION_REQUEST_CODE = 1;
    ImageView iv_back;
    TextView tvHeaderName, tvCurrentAddress;
    Button btnConfirmLocation;
    LocationManager locationManager;
    private String strLatitude, strLongitude, strAddress, strPincode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_location_layout);
        iv_back = findViewById(R.id.iv_back);
        tvHeaderName = findViewById(R.id.tvHeaderName);
        tvCurrentAddress = findViewById(R.id.tvCurrentAddress);
        btnConfirmLocation = findViewById(R.id.btnConfirmLocation);
        tvHeaderName.setText("Current Location");
        iv_back.setOnClickListener(this);
        btnConfirmLocation.setOnClickListener(this);
        btnConfirmLocation.setEnabled(false);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            findLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                findLocation();
            } else {
                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                tvCurrentAddress.setText("Allow location access to use your current location");
            }
        }
    }

    /**
     * The last known position of the best enabled provider, or else one fresh update from it.
     */
    @SuppressLint("MissingPermission")
    private void findLocation() {
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            tvCurrentAddress.setText("Please turn on location");
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            onLocationChanged(location);
        } else {
            tvCurrentAddress.setText("Finding your location...");
            locationManager.requestSingleUpdate(provider, this, null);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        strLatitude = String.valueOf(location.getLatitude());
        strLongitude = String.valueOf(location.getLongitude());
        tvCurrentAddress.setText(strLatitude + ", " + strLongitude);
        // The geocoder may ask a server, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "", pincode = "";
                try {
                    List<Address> addresses = new Geocoder(CurrentLocationActivity.this, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address found = addresses.get(0);
                        for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                            address += (i > 0 ? ", " : "") + found.getAddressLine(i);
                        }
                        pincode = found.getPostalCode() == null ? "" : found.getPostalCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String finalAddress = address, finalPincode = pincode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        strAddress = finalAddress;
                        strPincode = finalPincode;
                        if (!strAddress.isEmpty()) {
                            tvCurrentAddress.setText(strAddress);
                        }
                        btnConfirmLocation.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnConfirmLocation:
                Intent intent = new Intent(CurrentLocationActivity.this, NewAddressActivity.class);
                intent.putExtra(NewAddressActivity.CUS_LATITUDE, strLatitude);
                intent.putExtra(NewAddressActivity.CUS_LONGITUDE, strLongitude);
                intent.putExtra(NewAddressActivity.CUS_ADDRESS, strAddress);
                intent.putExtra(NewAddressActivity.CUS_PINCODE, strPincode);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
