/*
 * Declares the screen operations a contact-us presenter can drive: loading and sending states,
 * success, retry and error prompts, attachment previews and removal, and the file chooser.
 */
package app.contactus.di;

import android.net.Uri;

import nz.co.alvorio.android.model.Attachment;

import app.ui.util.Dialogs;

public interface ContactUsView {
    void addAttachment(Attachment attachment);

    void clearMessageForm();

    void finishScreen();

    void hideLoading();

    void removeAttachment(Attachment attachment);

    void setAttachmentOptionsListener(Dialogs.DialogButtonListener listener);

    void showAttachmentImage(Uri uri);

    void showEmptyState();

    /**
     * Both arguments are string resource ids, one for the title and one for the body.
     */
    void showErrorDialog(int titleRes, int messageRes);

    void showFileChooser();

    void showPhotoPreview(Uri uri);

    void showRetryPrompt();

    void showSending();

    void showSuccessMessage();
}
