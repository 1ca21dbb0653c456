// Stand-in for androidx.fragment.app.Fragment (androidx fragment is not served on Maven Central):
// a fragment that knows the activity it is attached to.
package androidx.fragment.app;

import android.app.Activity;

public class Fragment {
    private Activity mActivity;

    public void onAttach(Activity activity) {
        mActivity = activity;
    }

    public final Activity getActivity() {
        return mActivity;
    }
}
