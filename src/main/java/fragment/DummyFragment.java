/*
 * Fragment that only inflates the cart layout and has no state or behaviour of its own.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbeno.R;

public class DummyFragment extends Fragment {

    /**
     * Both parameters are ignored, and the fragment gets an empty arguments Bundle.
     */
    public static DummyFragment newInstance(String param1, String param2) {
        DummyFragment fragment = new DummyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false, so the container only supplies layout params and the fragment manager
     * adds the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_cart, container, false);
    }
}
