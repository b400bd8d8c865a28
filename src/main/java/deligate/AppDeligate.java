/*
 * Application subclass that keeps the base context in a static field when the app starts and
 * supplies Retrofit clients that decode responses with Gson.
 */
package deligate;

import android.app.Application;
import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppDeligate extends Application {

    static Context context;
    static Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getBaseContext();
        buildRetrofit();
    }

    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                // The setting shop.url points the app at another server, such as the stand-in in stubs/.
                .baseUrl(System.getProperty("shop.url", "http://shop.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Returns the static field when it is set; otherwise builds and returns a new client from
     * buildRetrofit.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            return buildRetrofit();
        } else {
            return retrofit;
        }
    }
}
