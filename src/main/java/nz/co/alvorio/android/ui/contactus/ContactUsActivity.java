/*
 * Hosts ContactUsFragment under a toolbar with up navigation, and shows a demo label when
 * DemoConfig reports demo mode. The up action either finishes the activity or pops one back-stack
 * entry. The activity also handles one activity result by opening a cached PDF in an external
 * viewer through a FileProvider URI, and shows an alert when no viewer is installed.
 */
package nz.co.alvorio.android.ui.contactus;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import app.contactus.di.NoOpDialogClickListener;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.BaseActivity;


/**
 * {@link BaseActivity} containing the {@link ContactUsFragment}
 */
public final class ContactUsActivity extends BaseActivity {

    /**
     * Null until injectContactUs runs in onCreate, so it may only be read after that call.
     */
    @Inject
    public DemoConfig demoConfig;

    /**
     * Lazy id-to-view map used by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contactus);
        // getCachedView can find the toolbar here because setContentView has already inflated the
        // layout.
        this.setSupportActionBar((Toolbar)this.getCachedView(R.id.toolbar));
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Injection has to come before the demo check, which dereferences demoConfig.
        AlvorioApplication application = (AlvorioApplication) this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(application, "AlvorioApplication.get(this)");
        application.apiComponent.injectContactUs(this);

        DemoConfig config = this.demoConfig;
        if (config.isDemo()) {
            ImageView demoLabel = (ImageView)this.getCachedView(R.id.demo_label);
            demoLabel.setVisibility(View.VISIBLE);
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is
        // placed in the content container only on first creation.
        if (savedInstanceState == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(au.com.koganenergy.android.app.R.id.content, new ContactUsFragment(), (String)null);
            transaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // When fm.getBackStackEntryCount() is 1 or less the activity finishes. Otherwise fm.b0 is called and the
        // activity stays.
        if (item.getItemId() == 16908332) {
            FragmentManager fm = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
            int entryCount = fm.getBackStackEntryCount();
            if (entryCount <= 1) {
                this.finish();
            } else {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                fragmentManager.popBackStack();
            }

            handled = true;
        } else {
            // Other items fall through to the base activity's handling.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Unlike the fragment's version there is no root-view check; findViewById searches the
     * activity's content, and a missing id is cached as null and searched again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000 is handled here; every other code goes to super.
        switch(requestCode) {
            case 1000:
                // Any other result code or a null intent is ignored, and a missing path or file
                // extra returns without action.
                if (resultCode == 1001 && data != null) {
                    String filePath = data.getStringExtra("extra_path");
                    String fileName = data.getStringExtra("extra_file");
                    if (filePath == null || fileName == null) {
                        return;
                    }

                    // The file is resolved under the cache directory: extra_path "docs" and
                    // extra_file "bill.pdf" give cacheDir/docs/bill.pdf. The authority passed to
                    // FileProvider must match a provider declared for the app that covers this
                    // path, or getUriForFile throws.
                    File fileLocation = new File(this.getCacheDir(), filePath);
                    File file = new File(fileLocation, fileName);
                    Uri uri = FileProvider.getUriForFile(this, "au.com.koganenergy.android.app.fileprovider", file);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setFlags(1);
                    intent.setDataAndType(uri, "application/pdf");

                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // this PDF view intent; that case shows an alert instead of crashing.
                    try {
                        this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialog);
                        alert.setTitle("Uh oh.");
                        alert.setMessage("Install a PDF viewer to preview the attached document.");
                        alert.setPositiveButton("Try again", NoOpDialogClickListener.INSTANCE);
                        alert.create().show();
                    }

                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Delegates to IntentFactory, which builds an explicit intent for this activity.
     */
    public static Intent newIntent(Context context) {
        return ContactUsActivity.IntentFactory.newIntent(context);
    }

    public static final class IntentFactory {

        public static Intent newIntent(Context context) {
            return new Intent(context, ContactUsActivity.class);
        }
    }
}
