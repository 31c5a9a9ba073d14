/*
 * Hosts the annotation editor and picks its mode from the launching intent's action. After the
 * toolbar and injection are set up, an edit action copies the annotation's id, category, start and
 * end dates, description and period from the intent extras into fragment arguments. A create
 * action passes only the start date. Either way an AnnotationFragment is committed into the
 * content container under a tag for that mode. A null or unrecognised action adds no fragment.
 * Errors the fragment reports through AnnotationErrorListener close the loading dialog and go to
 * the base activity's service error handling.
 */
package nz.co.alvorio.android.ui.dailyusage.annotations;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class AnnotationActivity
        extends BaseActivity
        implements AnnotationFragment.AnnotationErrorListener
{
    /**
     * Used by AnnotationFragment as the base index of its description input filter array, so slots
     * 0 and 1 are filled there.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onServiceError(final Exception exception) {
        // The dialog is closed before the error is handled, so it does not stay on screen over
        // whatever the error handling shows.
        LoadingDialog.dismissLoadingDialog(this);
        // Converts the raw exception, typically the RetrofitError carried in the service's failure
        // broadcast, into the form handleServiceError accepts.
        final AbstractServiceError serviceError = AbstractServiceError.fromThrowable(exception);
        handleServiceError(serviceError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_preference);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((AlvorioApplication) getApplicationContext()).apiComponent.injectAnnotation(this);

        // The action string must equal one of the fragment's action constants exactly; any other
        // value leaves the content area empty.
        String action = getIntent().getAction();
        if (action != null) {
            if (action.equals(AnnotationFragment.ANNOTATION_EDIT_ACTION)) {
                Bundle extras = getIntentExtras();

                // Intent extras are read under their own keys and re-stored under the fragment's
                // argument constants. An absent int or long extra reads as 0 and an absent
                // description as null.
                final int arg_id = extras.getInt("arg_id");
                final int arg_category = extras.getInt("arg_category-id");
                final long arg_start_date = extras.getLong("arg_start_date");
                final long arg_end_date = extras.getLong("arg_end_date");
                final String arg_description = extras.getString("arg_description");
                final int arg_period = extras.getInt("arg_period_id");

                Fragment fragment = new AnnotationFragment();
                Bundle arguments = new Bundle();

                // Without this flag the fragment reads edit mode as false and behaves as a create
                // form.
                arguments.putBoolean(AnnotationFragment.ANNOTATION_EDIT_MODE, true);
                arguments.putInt(AnnotationFragment.ANNOTATION_ID, arg_id);
                arguments.putInt(AnnotationFragment.ANNOTATION_CATEGORY, arg_category);
                arguments.putLong(AnnotationFragment.ANNOTATION_START, arg_start_date);
                arguments.putLong(AnnotationFragment.ANNOTATION_END, arg_end_date);
                arguments.putString(AnnotationFragment.ANNOTATION_DESCRIPTION, arg_description);
                arguments.putInt(AnnotationFragment.ANNOTATION_OLD_PERIOD, arg_period);

                fragment.setArguments(arguments);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(
                        au.com.koganenergy.android.app.R.id.content
                        , fragment
                        , AnnotationFragment.FRAGMENT_EDIT_ANNOTATION
                );
                // commitNow runs the transaction synchronously, so the fragment is attached before
                // onCreate returns rather than on a later frame.
                fragmentTransaction.commitNow();
            }
            else if (action.equals(AnnotationFragment.ANNOTATION_CREATE_ACTION)) {
                Bundle extras = getIntentExtras();

                final long arg_start_date = extras.getLong("arg_start_date");

                Fragment fragment = new AnnotationFragment();
                Bundle arguments = new Bundle();

                // Create mode sets no edit flag, so the fragment's getBoolean falls back to false.
                arguments.putLong(AnnotationFragment.ANNOTATION_START, arg_start_date);

                arguments.putLong(AnnotationFragment.ANNOTATION_START, arg_start_date);
                fragment.setArguments(arguments);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(
                        au.com.koganenergy.android.app.R.id.content
                        , fragment
                        , AnnotationFragment.FRAGMENT_CREATE_ANNOTATION
                );
                fragmentTransaction.commitNow();
            }
        }
    }
}
