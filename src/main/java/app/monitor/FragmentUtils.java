package app.monitor;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * helper 页面可见性判断工具类
 */
public class FragmentUtils {

    public static boolean isFragmentVisible(Fragment fragment) {
        if (!fragment.isAdded() || fragment.isHidden()) {
            return false;
        }
        View view = fragment.getView();

        return view != null && view.getVisibility() == View.VISIBLE;
    }

}
