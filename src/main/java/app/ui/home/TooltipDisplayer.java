/*
 * When a dialog is dismissed in demo mode, shows a one-time tooltip fragment on the home activity
 * and removes it at the next touch. The shared TooltipState flag limits the tooltip to once per
 * state instance. A touch listener installed on the activity performs the removal and clears
 * itself on its first call.
 */
package app.ui.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.TooltipFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;

import app.core.state.ApplicationState;

public class TooltipDisplayer implements BaseDialogFragment.DismissListener {
    public final ApplicationState settings;
    public final HomeActivity activity;

    public final TooltipState tooltipState;

    public TooltipDisplayer(ApplicationState settings, HomeActivity activity, TooltipState tooltipState) {
        this.settings = settings;
        this.activity = activity;
        this.tooltipState = tooltipState;
    }

    @Override
    public void onDialogDismissed(BaseDialogFragment dialog) {
        // The flag is set before the transaction, so a second dismissal, even one arriving before
        // the fragment is attached, does not add another tooltip.
        if (settings.demoMode && !tooltipState.shown) {
            tooltipState.shown = true;
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            //noinspection ConstantConditions
            boolean hardkey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            // Devices with a hardware menu key get the tooltip_info_hmk layout and others get
            // tooltip_info. The chosen id reaches the fragment through its layout argument.
            int layout = hardkey ? R.layout.tooltip_info_hmk : R.layout.tooltip_info;
            TooltipFragment tip = new TooltipFragment();
            Bundle args = new Bundle();
            args.putInt("layout", layout);
            tip.setArguments(args);
            // The tip goes into the menu_tip_top container, the same id the touch handler later
            // uses to find it.
            transaction.add(R.id.menu_tip_top, tip);
            transaction.commit();

            activity.setTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The listener removes itself first, so only a single touch triggers the
                    // removal.
                    activity.setTouchListener(null);
                    Fragment tip = activity.getSupportFragmentManager().findFragmentById(R.id.menu_tip_top);
                    // The container may already be empty, in which case no removal transaction is
                    // made.
                    if (tip != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.remove(tip);
                        transaction.commit();
                    }
                    // Returning false reports the touch as not consumed.
                    return false;
                }
            });

        }
    }
}
