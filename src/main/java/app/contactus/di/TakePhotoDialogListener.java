/*
 * Handles the take-photo choice of an attachment dialog. The negative button asks the fragment's
 * presenter for a camera intent, creates a temporary JPEG in the app's external pictures folder,
 * shares it through a FileProvider URI that the presenter keeps, and starts the camera for a
 * result. The positive button does nothing. A failure at any step leaves the intent null, so
 * nothing is launched.
 */
package app.contactus.di;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import au.com.koganenergy.android.app.R;

import java.io.File;
import java.io.IOException;

import app.ui.util.Dialogs;
import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.ui.contactus.ContactUsMessageFragment;
import nz.co.alvorio.android.ui.contactus.ContactUsMessagePresenter;

public final class TakePhotoDialogListener implements Dialogs.DialogButtonListener {
    public final ContactUsMessageFragment fragment;

    public TakePhotoDialogListener(ContactUsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // app.ui.util.Dialogs$DialogButtonListener
    public void onNegative(DialogInterface dialog) {
        ContactUsMessagePresenter presenter = this.fragment.getPresenter();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A null context throws here, before the analytics call.
        Intrinsics.checkNotNullParameter(context, "context");
        presenter.getAnalytics().setUserType("Take photo option selected");
        Intent intent = presenter.createCameraIntent(context);
        if(intent != null) {
            // Temporary file the camera app writes the photo into
            File file = null;
            try {
                file = File.createTempFile("contact_us_attachment", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            }
            catch(IOException exception) {
                presenter.getView().showErrorDialog(R.string.contact_us_camera_file_failure_title, R.string.contact_us_camera_file_failure);
            }
            if(file != null) {
                Uri uri = FileProvider.getUriForFile(context, "au.com.koganenergy.android.app.fileprovider", file);
                Intrinsics.checkNotNullExpressionValue(uri, "FileProvider.getUriForFi\u2026      photoFile\n        )");
                presenter.setAttachmentUri(uri);
                // The "output" extra tells the camera app where to write the full-size image.
                intent.putExtra("output", uri);
            }
            else {
                intent = null;
            }
        }
        if(intent != null) {
            // The fragment's activity result for this capture arrives with request code 1.
            this.fragment.startActivityForResult(intent, 1);
        }
    }

    @Override  // app.ui.util.Dialogs$DialogButtonListener
    public void onPositive(DialogInterface dialog) {
    }
}
