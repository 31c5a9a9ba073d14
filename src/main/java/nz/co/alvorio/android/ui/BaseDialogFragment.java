/*
 * Base for dialog fragments that inflate a subclass-supplied layout into a titleless dialog, with
 * an optional theme override that survives state saving. A shared static map records the class
 * names of dialogs whose state was saved. onCreate removes the entry again, and dismissDialog
 * checks it to choose between dismiss and dismissAllowingStateLoss. showInternal replaces any
 * fragment already tagged with the class name. Dismissal goes to an explicit DismissListener, or
 * else to the activity if it implements one; a cancel reaches the activity only while the dialog
 * is cancelable.
 */
package nz.co.alvorio.android.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nz.co.alvorio.android.core.AlvorioApplication;

import app.ui.alerts.DialogClickListener;
import app.ui.util.AppUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final String TAG = BaseDialogFragment.class.getSimpleName();

    // Class names of dialogs whose state was saved and not yet recreated
    public static final Map<String, Boolean> visibleDialogs = Collections.synchronizedMap(new HashMap<String, Boolean>());

    /**
     * Serves both as the fragment tag and as the key in visibleDialogs, so all instances of one
     * subclass share a single entry.
     */
    public final String className = this.getClass().getName();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DismissListener dismissListener;
    /**
     * Null means getTheme falls back to the DialogFragment default; the value is saved under
     * "bundleThemeId" and read back in onCreate.
     */
    public Integer themeId = null;

    /**
     * Recorded in onAttach so that getResourcesSafe can still reach resources while getActivity
     * returns null.
     */
    private AlvorioApplication attachedApplication;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored as a Serializable so a null Integer round-trips as null and restores the default
        // theme.
        outState.putSerializable("bundleThemeId", themeId);
        if (visibleDialogs != null) {
            // Until onCreate runs again for this class, dismissDialog uses the state-loss variant.
            visibleDialogs.put(className, true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Layouts without R.id.dialog_close simply get no close handler.
        View close = view.findViewById(R.id.dialog_close);
        if (close != null) {
            close.setOnClickListener(new DialogClickListener(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        attachedApplication = application;
        // The base injection runs on every attach, before onCreate, so injected members are ready
        // for the rest of the lifecycle.
        application.apiComponent.injectBaseDialog(this);
    }

    @Override
    public int getTheme() {
        if (themeId != null) {
            return themeId;
        } else {
            return super.getTheme();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (visibleDialogs != null) {
            // A recreated instance clears the saved flag, so later dismissDialog calls use the
            // regular dismiss again.
            visibleDialogs.remove(className);
        }
        if (savedInstanceState != null) {
            restoreThemeId(savedInstanceState);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses getTheme, so a theme from setThemeId or restored in onCreate applies here.
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The activity hears of the cancel only when isCancelable() is true and it implements
        // OnCancelListener.
        if (isCancelable()) {
            if (getActivity() instanceof DialogInterface.OnCancelListener) {
                ((DialogInterface.OnCancelListener) getActivity()).onCancel(dialog);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // An explicitly set listener wins; the activity is only the fallback.
        DismissListener listener = dismissListener;
        if (listener == null) {
            if (getActivity() instanceof DismissListener) {
                listener = (DismissListener) getActivity();
            }
        }
        if (listener != null) {
            listener.onDialogDismissed(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window setup happens here, before the inflated view becomes the dialog's content,
        // because requestWindowFeature must precede adding content; getDialog is null when the
        // fragment is not shown as a dialog.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setFormat(PixelFormat.RGBA_8888);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        AppUtils.hideSoftKeyboard(getActivity());
        // Not attached to the container; the fragment machinery places the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public void dismissDialog() {
        // A saved, not yet recreated dialog is dismissed with the first flag set
        if (visibleDialogs != null && !visibleDialogs.containsKey(className)) {
            dismiss();
        } else {
            new Throwable();
            // dismissAllowingStateLoss skips the state check, so it does not throw once state has
            // been saved.
            dismissAllowingStateLoss();
        }
    }

    public abstract int getLayoutId();

    public AlvorioApplication getAlvorioApplication() {
        // Needs an attached activity, unlike getResourcesSafe.
        return (AlvorioApplication) getActivity().getApplication();
    }

    public void restoreThemeId(Bundle state) {
        // A missing key yields null, which leaves getTheme on the default.
        themeId = (Integer) state.getSerializable("bundleThemeId");
    }

    /**
     * Falls back to application resources while getActivity() returns null.
     */
    public Resources getResourcesSafe() {
        if (getActivity() == null) {
            // attachedApplication holds whatever the most recent onAttach recorded.
            return attachedApplication.getResources();
        } else {
            return getResources();
        }
    }

    public void setThemeId(int themeId) {
        // Only affects the dialog if set before onCreateDialog reads getTheme.
        this.themeId = themeId;
    }

    public BaseDialogFragment showDialog(FragmentActivity activity) {
        AppUtils.hideSoftKeyboard(activity);
        showInternal(activity.getSupportFragmentManager());
        return this;

    }

    @SuppressLint("CommitTransaction")
    public void showInternal(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The tag is the class name, so an earlier dialog of the same class is removed in the same
        // transaction that adds this one.
        Fragment old = fragmentManager.findFragmentByTag(className);
        if (old != null) {
            fragmentTransaction.remove(old);
        }

        try {
            String tag = className;
            // show adds this fragment under the class-name tag and commits the transaction.
            show(fragmentTransaction, tag);
        } catch (Exception e) {
        }
    }

    /**
     * The fragment is passed in so that one listener can tell several dialogs apart.
     */
    public interface DismissListener {
        void onDialogDismissed(BaseDialogFragment fragment);
    }

}
