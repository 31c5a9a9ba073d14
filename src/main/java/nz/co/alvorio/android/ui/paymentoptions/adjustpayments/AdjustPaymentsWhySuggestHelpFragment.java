/*
 * Shows a help screen with a title and body passed in as fragment arguments. onCreate injects
 * dependencies, reads both strings and renames the host activity. onResume records a screen view
 * and writes the strings into two text views found through findCachedView. That method's per-id
 * view cache is emptied in onDestroyView.
 */
package nz.co.alvorio.android.ui.paymentoptions.adjustpayments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;

public final class AdjustPaymentsWhySuggestHelpFragment extends BaseFragment {
    public AnalyticsTracker analytics;
    public String body;
    public String title;
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adjust_payments_why_suggest_help;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlvorioApplication application = getAlvorioApplication();
        application.apiComponent.injectAdjustPaymentsWhySuggestHelp(this);
        // The arguments bundle is required, and creation fails at once without it. Missing keys
        // are tolerated below and fall back to empty strings.
        if (getArguments() == null) {
            throw new IllegalArgumentException("arguments must be set.".toString());
        }
        Bundle arguments = getArguments();
        String string = arguments.getString("text_title", "");
        this.title = string;
        string = arguments.getString("text_body", "");
        this.body = string;
        // The host activity can be absent while the fragment is detached, so the title change is
        // skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getString(R.string.adjust_payments));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analytics;
        analyticsTracker.trackScreen("Recommended Payment Amount Help");
        // The text is set on every resume, not once at view creation, so it is applied again
        // whenever the screen returns to the foreground.
        TextView textView = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.titleTextView);
        String str = this.title;
        textView.setText(str);
        textView = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.bodyTextView);
        str = this.body;
        textView.setText(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared because its views belong to the hierarchy being destroyed; keeping
        // them would hand old views to the next onResume.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks a view up in the fragment's root view once and caches it by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss and is looked up again. With no root view yet, null is
        // returned and nothing is cached, so callers must run after the view exists.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
