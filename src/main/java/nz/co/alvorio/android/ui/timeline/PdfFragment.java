/*
 * Renders every page of a PDF stored under the cache directory to bitmaps on a background task and
 * shows them in a zoomable list. If rendering fails, it hands the file back to the host activity
 * instead. The task stores its outcome in pendingAction and also sends it as a local broadcast.
 * The receiver listens only between onStart and onStop, so onStart replays any outcome that
 * arrived while stopped, and onReceive clears pendingAction so each outcome is acted on once. The
 * host must implement PdfResultListener, and the export menu item shares the same file through a
 * FileProvider.
 */
package nz.co.alvorio.android.ui.timeline;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.ZoomableImageListView;

public class PdfFragment
  extends BaseFragment
{
  public static final String LOG_TAG = PdfFragment.class.getSimpleName();
  public String fileName;
  public String filePath;
  public BroadcastReceiver loadReceiver;
  public List<Bitmap> pageBitmaps;
  public ZoomableImageListView pdfView;
  public PdfResultListener resultListener;
  /**
   * Volatile because it is written on the background thread and read and cleared on the main
   * thread. It holds the latest outcome action until the receiver consumes it.
   */
  private volatile String pendingAction;
  
  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_pdf;
  }
  
  @Override
  public void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    // Render every page off the main thread and report the outcome as a local broadcast
    new AsyncTask<Void, Void, Void>()
    {
      @Override
      public Void doInBackground(Void... paramAnonymousVarArgs)
      {
        // fileName and filePath are filled here, off the main thread, and the export item and both
        // result callbacks read them later.
        Bundle localBundle = getArguments();
        fileName = localBundle.getString("arg_file");
        filePath = localBundle.getString("arg_path");
        Activity localActivity = PdfFragment.this.getActivity();
        ParcelFileDescriptor localDescriptor = null;
        PdfRenderer localPdfRenderer = null;
        PdfRenderer.Page localPage = null;
        try
        {
          if (localActivity != null)
          {
            // The PDF is read from cacheDir/filePath/fileName, the same location the export item
            // and TimelineActivity resolve.
            File localFile1 = new File(localActivity.getCacheDir(), filePath);
            File localFile2 = new File(localFile1, fileName);
            localDescriptor = ParcelFileDescriptor.open(localFile2, 268435456);
            localPdfRenderer = new PdfRenderer(localDescriptor);
            ArrayList localArrayList = new ArrayList();
            Paint localPaint = new Paint();
            localPaint.setStyle(Paint.Style.FILL);
            // -1 is opaque white (all ARGB bits set), so any area the page leaves unpainted shows
            // white in the bitmap.
            localPaint.setColor(-1);
            for (int i = 0; i < localPdfRenderer.getPageCount(); i++)
            {
              localPage = localPdfRenderer.openPage(i);
              // Each bitmap is twice the page size in each direction. A 612 by 792 page gives a
              // 1224 by 1584 ARGB_8888 bitmap of about 7.8 MB, so a long document can run out of
              // memory, and the catch turns that into a failure result.
              Bitmap localBitmap = Bitmap.createBitmap(2 * localPage.getWidth(), 2 * localPage.getHeight(), Bitmap.Config.ARGB_8888);
              new Canvas(localBitmap).drawRect(0.0F, 0.0F, localBitmap.getWidth(), localBitmap.getHeight(), localPaint);
              localPage.render(localBitmap, null, null, 1);
              // PdfRenderer allows only one open page at a time, so each page is closed before the
              // next is opened. Setting it to null keeps the catch block from closing it a second
              // time.
              localPage.close();
              localPage = null;
              localArrayList.add(localBitmap);
            }
            localPdfRenderer.close();
            localPdfRenderer = null;
            // The list is published before the action is set, so the receiver finds the bitmaps
            // when it handles success.
            pageBitmaps = localArrayList;
            pendingAction = "action_load_success";
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(localActivity);
            Intent localIntent = new Intent("action_load_success");
            localBroadcastManager.sendBroadcast(localIntent);
          }
        }
        catch (IOException | OutOfMemoryError localError)
        {
          localError.printStackTrace();
          if (localPage != null)
            localPage.close();
          if (localPdfRenderer != null)
            localPdfRenderer.close();
          try
          {
            if (localDescriptor != null)
              localDescriptor.close();
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
          }
          // Any caught failure, including running out of memory mid-render, ends as a failure
          // action and broadcast.
          pendingAction = "action_load_failure";
          LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(localActivity);
          Intent localIntent = new Intent("action_load_failure");
          localBroadcastManager.sendBroadcast(localIntent);
        }
        return null;
      }
    }.execute(new Void[0]);
  }
  
  @Override
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    FragmentActivity localFragmentActivity = requireActivity();
    try
    {
      // The host activity must implement PdfResultListener; otherwise the cast fails and is
      // rethrown with a message naming the activity.
      this.resultListener = ((PdfResultListener)localFragmentActivity);
    }
    catch (ClassCastException localClassCastException)
    {
      throw new ClassCastException(localFragmentActivity.toString() + " must implement " + PdfResultListener.class.getSimpleName());
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setHasOptionsMenu(true);
    this.loadReceiver = new BroadcastReceiver()
    {
      @Override
      public void onReceive(Context paramAnonymousContext, Intent paramAnonymousIntent)
      {
        // A null pendingAction means the outcome was already handled, for example by the replay in
        // onStart. In that case the queued broadcast that follows is dropped.
        if (pendingAction == null)
          return;
        pendingAction = null;
        if ("action_load_success".equals(paramAnonymousIntent.getAction()))
        {
          if (pageBitmaps != null)
          {
            ZoomableImageListView localZoomableImageListView = pdfView;
            List localList = pageBitmaps;
            localZoomableImageListView.setBitmaps(localList);
          }
          else
          {
            // Success without bitmaps is handled like failure: the path and file go back to the
            // host.
            resultListener.returnPdf(filePath, fileName);
          }
        }
        else if ("action_load_failure".equals(paramAnonymousIntent.getAction()))
        {
          String str = LOG_TAG;
          // On failure the host receives the path and file name, and PdfActivity returns them to
          // its own caller.
          resultListener.returnPdf(filePath, fileName);
        }
      }
    };
  }
  
  @Override
  public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
  {
    paramMenuInflater.inflate(R.menu.activity_pdf, paramMenu);
  }
  
  /**
   * The receiver is registered only here and removed in I4, so a result sent while it is
   * unregistered is delivered here on the next start.
   */
  @Override
  public void onStart()
  {
    super.onStart();
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("action_load_success");
    localIntentFilter.addAction("action_load_failure");
    // Registers with the activity's LocalBroadcastManager, the same instance the background task
    // sends through.
    LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(this.loadReceiver, localIntentFilter);
    String localPendingAction = this.pendingAction;
    if (localPendingAction != null)
      this.loadReceiver.onReceive(requireActivity(), new Intent(localPendingAction));
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.loadReceiver);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == R.id.action_export)
    {
      Activity localActivity = requireActivity();
      File localFile1 = new File(localActivity.getCacheDir(), this.filePath);
      File localFile2 = new File(localFile1, this.fileName);
      Intent localIntent = new Intent("android.intent.action.SEND");
      // getUriForFile throws IllegalArgumentException if this authority has no matching
      // FileProvider or the file lies outside its configured paths.
      Uri localUri = FileProvider.getUriForFile(localActivity, "au.com.koganenergy.android.app.fileprovider", localFile2);
      localIntent.putExtra("android.intent.extra.STREAM", localUri);
      localIntent.setType("application/pdf");
      String str1 = getString(R.string.receipt);
      localIntent.putExtra("android.intent.extra.SUBJECT", str1);
      // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
      // URI.
      localIntent.setFlags(1);
      String str2 = getString(R.string.share);
      startActivity(Intent.createChooser(localIntent, str2));
    }
    return false;
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // pdfView is set before onStart registers the receiver, so it exists by the time success is
    // handled.
    this.pdfView = ((ZoomableImageListView)paramView.findViewById(R.id.pdf_layout));
  }
  
  public static abstract interface PdfResultListener
  {
    public abstract void returnPdf(String paramString1, String paramString2);
  }
}
