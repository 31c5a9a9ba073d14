/*
 * Hosts a PDF viewer fragment for the file named in its launch extras and titles the screen with
 * that file name. The fragment is built only on first creation, and the extras' path and file are
 * copied into its arguments. When the fragment reports back through returnPdf, the activity
 * returns both strings under result code 1001 and closes, so the caller can open the file some
 * other way.
 */
package nz.co.alvorio.android.ui.timeline;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.ui.BaseActivity;

public class PdfActivity extends BaseActivity
  implements PdfFragment.PdfResultListener
{
  @Override
  public void returnPdf(String paramString1, String paramString2)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("extra_path", paramString1);
    localIntent.putExtra("extra_file", paramString2);
    // 1001 is the code TimelineActivity checks on request 1000 before it opens the same file in an
    // external PDF viewer.
    setResult(1001, localIntent);
    finish();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.base_preference);
    setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
    androidx.appcompat.app.ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null) {
      localActionBar.setDisplayHomeAsUpEnabled(true);
    }
    Bundle localBundle = getIntentExtras();
    // Falls back to the app name when the launch extras carry no file name.
    setTitle(localBundle.getString("extra_file", getString(au.com.koganenergy.android.app.R.string.app_name)));
    // A non-null saved state means the fragment manager restores the existing fragment, so adding
    // another one here would stack a duplicate.
    if (paramBundle == null)
    {
      FragmentManager localFragmentManager = getSupportFragmentManager();
      FragmentTransaction localTransaction = localFragmentManager.beginTransaction();
      String str1 = localBundle.getString("extra_file");
      String str2 = localBundle.getString("extra_path");
      PdfFragment localPdfFragment = new PdfFragment();
      Bundle localBundle1 = new Bundle();
      localBundle1.putString("arg_file", str1);
      localBundle1.putString("arg_path", str2);
      localPdfFragment.setArguments(localBundle1);
      localTransaction.replace(au.com.koganenergy.android.app.R.id.content, localPdfFragment, null);
      localTransaction.commit();
    }
  }
}
