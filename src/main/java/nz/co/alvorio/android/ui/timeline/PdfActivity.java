package nz.co.alvorio.android.ui.timeline;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import au.com.koganenergy.android.app.R;

import j.n.b.q_2;

import nz.co.alvorio.android.ui.BaseActivity;

/**
 * Hosts a single PdfFragment and hands its result back to the activity that started it.
 */
public class PdfActivity extends BaseActivity
  implements PdfFragment.PdfResultListener
{
  @Override
  public void returnPdf(String paramString1, String paramString2)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("extra_path", paramString1);
    localIntent.putExtra("extra_file", paramString2);
    // Result code 1001 is what TimelineActivity expects for request 1000 before it opens the file
    // in an external viewer.
    setResult(1001, localIntent);
    finish();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.base_preference);
    K1((Toolbar)findViewById(R.id.toolbar));
    j.b.c.a localActionBar = F1();
    if (localActionBar != null) {
      localActionBar.n(true);
    }
    Bundle localBundle = getIntentExtras();
    // With no file name extra, the title falls back to the app name.
    setTitle(localBundle.getString("extra_file", getString(com.raygun.raygun4android.R.string.app_name)));
    // Only a fresh start adds the fragment, because the fragment manager restores it after
    // recreation and adding again would stack a second copy.
    if (paramBundle == null)
    {
      q_2 localFragmentManager = y1();
      j.n.b.a localTransaction = new j.n.b.a(localFragmentManager);
      String str1 = localBundle.getString("extra_file");
      String str2 = localBundle.getString("extra_path");
      PdfFragment localPdfFragment = new PdfFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putString("arg_file", str1);
      localBundle1.putString("arg_path", str2);
      localPdfFragment.W4(localBundle1);
      localTransaction.k(com.raygun.raygun4android.R.id.content, localPdfFragment, null);
      localTransaction.e();
    }
  }
}
