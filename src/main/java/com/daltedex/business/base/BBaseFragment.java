package com.daltedex.business.base;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * A Fragment whose page statistics carry extra parameters.
 */
public class BBaseFragment extends Fragment {

    /** Extra parameters recorded with this page's time, none by default. */
    public Map<String, Object> getPageParams() {
        return null;
    }
}
