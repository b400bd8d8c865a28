/*
 * Shows the static fragment_profile layout and has no behaviour of its own. newInstance takes two
 * strings but attaches an empty argument Bundle, so those values never reach the fragment.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbeno.R;

public class ProfileNewFragment extends Fragment {

    /**
     * The framework needs this public no-argument constructor to recreate the fragment, for
     * example after a configuration change.
     */
    public ProfileNewFragment() {
        // Required empty public constructor
    }


    /**
     * param1 and param2 are not stored; the fragment gets an empty Bundle.
     */
    public static ProfileNewFragment newInstance(String param1, String param2) {
        ProfileNewFragment fragment = new ProfileNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }


}
