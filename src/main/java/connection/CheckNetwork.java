/*
 * Answers two device-state questions from Android system services: whether some network is
 * connected or connecting, and whether the GPS location provider is enabled. Both methods are
 * static and use the Context only to look up the service.
 */
package connection;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {

    /**
     * Checks Wi-Fi, then mobile, then the active network, and returns true at the first one that
     * is connected or connecting; a null info falls through to the next check. Any exception, for
     * example from a null service, is printed and the result is false.
     */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Unlike isConnected, nothing here is caught, so a failure in the lookup reaches the caller;
     * true means the provider is enabled, not that a fix exists.
     */
    public static boolean isGPSTurnOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
