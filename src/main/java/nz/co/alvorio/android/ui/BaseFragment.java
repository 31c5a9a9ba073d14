/*
 * Base for plain fragments that inflate a subclass-supplied layout and call an onRestoreState hook
 * when recreated from saved state. viewCreated is set in onViewCreated and cleared in
 * onDestroyView, so subclasses can check it before touching views.
 */
package nz.co.alvorio.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import nz.co.alvorio.android.core.AlvorioApplication;

public abstract class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();

    public boolean viewCreated;

    @Override
    public Context getContext() {
        // Returns the host activity, so the result is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The hook runs only for a non-null saved bundle, after super.onCreate; by default it
            // does nothing.
            onRestoreState();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Non-BaseActivity hosts and a detached fragment both give null.
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        if (activity != null) {
            String.format("Unable to cast %s into a %s", activity.getClass().getSimpleName(), BaseActivity.TAG);
        }
        return null;
    }

    public AlvorioApplication getAlvorioApplication() {
        return AlvorioApplication.getInstance(getActivity());
    }

    public void onRestoreState() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    public abstract int getLayoutId();

}
