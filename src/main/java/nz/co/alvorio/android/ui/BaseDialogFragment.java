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

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import j.n.b.d;
import j.n.b.q_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nz.co.alvorio.android.core.AlvorioApplication;

import app.ui.alerts.DialogClickListener;
import app.ui.util.AppUtils;

/**
 * Base for dialogs that inflate getLayoutId() without a title bar. Each is shown under its own
 * class name as tag and reports dismissal to a DismissListener.
 */
public abstract class BaseDialogFragment extends j.n.b.b {

    public static final String TAG = BaseDialogFragment.class.getSimpleName();

    // Class names of dialogs whose state was saved and not yet recreated
    public static final Map<String, Boolean> visibleDialogs = Collections.synchronizedMap(new HashMap<String, Boolean>());

    /**
     * This is both the fragment tag and the key into visibleDialogs, so all instances of one class
     * share a single tag and a single slot.
     */
    public final String className = this.getClass().getName();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DismissListener dismissListener;
    public Integer themeId = null;

    @Override
    public void G4(Bundle outState) {
        // Stored as Serializable so that a null themeId survives the round trip, letting j5 fall
        // back to e0 after recreation.
        outState.putSerializable("bundleThemeId", themeId);
        if (visibleDialogs != null) {
            // Marks this class as saved. dismissDialog reads the mark until l4 removes it again.
            visibleDialogs.put(className, true);
        }
        super.G4(outState);
    }

    @Override
    public void J4(View view, Bundle savedInstanceState) {
        View close = view.findViewById(R.id.dialog_close);
        if (close != null) {
            close.setOnClickListener(new DialogClickListener(this));
        }
    }

    @Override
    public void i4(Context context) {
        super.i4(context);

        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        application.apiComponent.inject(this);
    }

    @Override
    public int j5() {
        // A theme given through setThemeId takes precedence over e0.
        if (themeId != null) {
            return themeId;
        } else {
            return e0;
        }
    }

    @Override
    public void l4(Bundle savedInstanceState) {
        super.l4(savedInstanceState);
        if (visibleDialogs != null) {
            // This is cleared on every l4, with or without saved state, so a recreated dialog
            // takes the first-flag-false path in dismissDialog again.
            visibleDialogs.remove(className);
        }
        if (savedInstanceState != null) {
            restoreThemeId(savedInstanceState);
        }
    }

    @Override
    public Dialog l5(Bundle savedInstanceState) {
        // The theme is fixed when the Dialog is built, so themeId has to be set before this runs.
        return new Dialog(E3(), j5());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The activity hears of the cancel only when k5() is true and it implements
        // OnCancelListener.
        if (k5()) {
            if (E3() instanceof DialogInterface.OnCancelListener) {
                ((DialogInterface.OnCancelListener) E3()).onCancel(dialog);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // An explicitly set dismissListener wins. The activity is used only when none is set and
        // it implements DismissListener.
        DismissListener listener = dismissListener;
        if (listener == null) {
            if (E3() instanceof DismissListener) {
                listener = (DismissListener) E3();
            }
        }
        if (listener != null) {
            listener.onDialogDismissed(this);
        }
    }

    @Override
    public final View p4(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Dialog dialog = j0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setFormat(PixelFormat.RGBA_8888);

            // Android requires window features to be requested before content is set, so this has
            // to stay ahead of inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // The keyboard is hidden every time the view is created, not only on first show.
        AppUtils.hideSoftKeyboard(E3());
        return inflater.inflate(getLayoutId(), container, false);
    }

    public void dismissDialog() {
        // A saved, not yet recreated dialog is dismissed with the first flag set
        if (visibleDialogs != null && !visibleDialogs.containsKey(className)) {
            i5(false, false);
        } else {
            new Throwable();
            i5(true, false);
        }
    }

    public abstract int getLayoutId();

    public AlvorioApplication getAlvorioApplication() {
        return (AlvorioApplication) E3().getApplication();
    }

    public void restoreThemeId(Bundle state) {
        themeId = (Integer) state.getSerializable("bundleThemeId");
    }

    /**
     * Falls back to application resources while E3() returns null.
     */
    public Resources getResourcesSafe() {
        if (E3() == null) {
            return getAlvorioApplication().getResources();
        } else {
            return R3();
        }
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public BaseDialogFragment showDialog(d activity) {
        AppUtils.hideSoftKeyboard(activity);
        showInternal(activity.y1());
        return this;

    }

    @SuppressLint("CommitTransaction")
    public void showInternal(q_2 fragmentManager) {
        j.n.b.a fragmentTransaction = new j.n.b.a(fragmentManager);

        // Any fragment already holding this class name as tag is removed in the same transaction,
        // so at most one dialog of each class is shown through here.
        Fragment old = fragmentManager.J(className);
        if (old != null) {
            fragmentTransaction.j(old);
        }

        try {
            // This matches the tag looked up above.
            String tag = className;
            l0 = false;
            m0 = true;
            fragmentTransaction.i(0, this, tag, 1);
            k0 = false;
            h0 = fragmentTransaction.e();
        } catch (Exception e) {
        }
    }

    public interface DismissListener {
        void onDialogDismissed(BaseDialogFragment fragment);
    }

}
