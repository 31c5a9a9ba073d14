/*
 * Hosts the account timeline fragment for the account number in the launch extras and handles the
 * PDF round trip. openPdf starts PdfActivity for request 1000. A 1001 result brings back a cache
 * path and file name, which are opened in an external PDF viewer through a FileProvider URI. On
 * request 0, RESULT_OK rebuilds the timeline fragment and any other result closes the screen.
 * Dependencies are injected before the fragment is created, and Up navigation rebuilds the parent
 * stack when needed.
 */
package nz.co.alvorio.android.ui.timeline;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import au.com.koganenergy.android.app.R;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

public class TimelineActivity
  extends BaseActivity
  implements TimelineFragment.PdfOpenListener
{
  /**
   * Request code 0, handled in onActivityResult alongside the PDF request 1000.
   */
  public static final int REQUEST_DEFAULT = 0;
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only requests 0 and 1000 are handled here and any other code goes to the superclass. A
    // request-1000 result other than 1001 is ignored.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1000)
      {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
      }
      else if (paramInt2 == 1001)
      {
        String str2 = paramIntent.getStringExtra("extra_path");
        String str3 = paramIntent.getStringExtra("extra_file");
        File localFile1 = new File(getCacheDir(), str2);
        File localFile2 = new File(localFile1, str3);
        Uri localUri = FileProvider.getUriForFile(this, "au.com.koganenergy.android.app.fileprovider", localFile2);
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setDataAndType(localUri, "application/pdf");
        // 268435457 is FLAG_ACTIVITY_NEW_TASK plus FLAG_GRANT_READ_URI_PERMISSION; the grant lets
        // the chosen viewer read the content URI.
        localIntent.setFlags(268435457);
        PackageManager localPackageManager = getPackageManager();
        // Checking for a handler first avoids ActivityNotFoundException when no installed app can
        // view PDFs. In that case a long toast asks the user to install one.
        if (localPackageManager.queryIntentActivities(localIntent, 0).size() > 0) {
          startActivity(localIntent);
        } else {
          Toast.makeText(this, getString(R.string.install_pdf_reader), 1).show();
        }
      }
    }
    else if (paramInt2 == -1)
    {
      FragmentManager localFragmentManager = getSupportFragmentManager();
      FragmentTransaction localTransaction = localFragmentManager.beginTransaction();
      String str1 = getIntentExtras().getString("extra_account_number");
      Bundle localBundle = new Bundle();
      localBundle.putString("arg_account_number", str1);
      TimelineFragment localTimelineFragment = new TimelineFragment();
      localTimelineFragment.setArguments(localBundle);
      localTransaction.replace(android.R.id.content, localTimelineFragment, null);
      // commitAllowingStateLoss does not throw the IllegalStateException a plain commit raises
      // once the activity's state has been saved, which is possible when a result arrives.
      localTransaction.commitAllowingStateLoss();
    }
    else
    {
      finish();
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    AlvorioApplication localAlvorioApplication = (AlvorioApplication)getApplicationContext();
    // Dependencies are injected from the application's component before the fragment is set up.
    localAlvorioApplication.apiComponent.injectTimeline(this);
    setTitle(R.string.account_history);
    androidx.appcompat.app.ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
    }
    // Only on first creation; after recreation the fragment manager restores the existing timeline
    // fragment.
    if (paramBundle == null)
    {
      FragmentManager localFragmentManager = getSupportFragmentManager();
      FragmentTransaction localTransaction = localFragmentManager.beginTransaction();
      String str = getIntentExtras().getString("extra_account_number");
      Bundle localBundle = new Bundle();
      localBundle.putString("arg_account_number", str);
      TimelineFragment localTimelineFragment = new TimelineFragment();
      localTimelineFragment.setArguments(localBundle);
      int i = android.R.id.content;
      localTransaction.replace(i, localTimelineFragment, null);
      localTransaction.commit();
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(paramMenuItem);
    }
    Intent localIntent = NavUtils.getParentActivityIntent(this);
    // If Up would leave this task, or this activity is the task root, the parent stack is rebuilt
    // and started. Otherwise the activity navigates up within the current task.
    if ((!shouldUpRecreateTask(localIntent)) && (!isTaskRoot()))
    {
      navigateUpTo(localIntent);
    }
    else
    {
      TaskStackBuilder localTaskStackBuilder = TaskStackBuilder.create(this);
      localTaskStackBuilder.addNextIntentWithParentStack(localIntent);
      localTaskStackBuilder.startActivities();
    }
    return true;
  }
  
  @Override
  public void openPdf(String paramString1, String paramString2)
  {
    Intent localIntent = new Intent(this, PdfActivity.class);
    localIntent.putExtra("extra_path", paramString1);
    localIntent.putExtra("extra_file", paramString2);
    // 1000 is the request code onActivityResult matches to open the returned file externally.
    startActivityForResult(localIntent, 1000);
  }
}
