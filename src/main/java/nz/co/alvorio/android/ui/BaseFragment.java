package nz.co.alvorio.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import j.n.b.d;

import nz.co.alvorio.android.core.AlvorioApplication;

/**
 * viewCreated is true from J4 until r4, so callers can tell whether a view currently exists.
 */
public abstract class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();

    public boolean viewCreated;

    @Override
    public Context H3() {
        return E3();
    }

    @Override
    public void J4(View view, Bundle savedInstanceState) {
        viewCreated = true;
    }

    @Override
    public void l4(Bundle savedInstanceState) {
        super.l4(savedInstanceState);
        // Runs only on recreation with saved state, and after super.l4.
        if (savedInstanceState != null) {
            onRestoreState();
        }
    }

    @Override
    public View p4(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Returns null when there is no activity or it isn't a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        d activity = E3();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        if (activity != null) {
            String.format("Unable to cast %s into a %s", activity.getClass().getSimpleName(), BaseActivity.TAG);
        }
        return null;
    }

    public AlvorioApplication getAlvorioApplication() {
        return AlvorioApplication.getInstance(E3());
    }

    /**
     * Does nothing by default. Subclasses override it to rebuild state.
     */
    public void onRestoreState() {

    }

    @Override
    public void r4() {
        super.r4();
        viewCreated = false;
    }

    public abstract int getLayoutId();

}
