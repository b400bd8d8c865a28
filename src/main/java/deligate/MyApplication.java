package deligate;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made on first use from the application context that AppDeligate keeps.
 */
public class MyApplication {

    private static MyApplication instance;
    private RequestQueue requestQueue;

    public static synchronized MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppDeligate.context);
        }
        requestQueue.add(request);
    }
}
