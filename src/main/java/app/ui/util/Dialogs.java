package app.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import au.com.koganenergy.android.app.R;

/**
 * Utility functions for creating various dialog popups used by the app.
 *
 */
public class Dialogs {

    public static AlertDialog showMessageAlert(Context context, int messageId) {
        Resources resources = context.getResources();
        return showAlertDialog(context, resources.getString(messageId), null, null,
                android.R.drawable.ic_dialog_alert);
    }

    public static AlertDialog showTitledAlert(Context context, int messageId, int titleId) {
        Resources resources = context.getResources();
        final String message = resources.getString(messageId);
        final String title = resources.getString(titleId);
        return showAlertDialog(context, message, title, null, R.drawable.ic_dialog_alert);
    }

    /**
     * Cancelling the dialog also reaches onNegative, through CancelForwarder.
     */
    public interface DialogButtonListener {
        /**
         * Positive button was clicked.
         *
         * @param dialogInterface The dialog to which this listener is attached.
         */
        void onPositive(DialogInterface dialogInterface);

        /**
         * Negative button was clicked or the dialog was cancelled.
         *
         * @param dialogInterface The dialog to which this listener is attached.
         */
        void onNegative(DialogInterface dialogInterface);
    }

    /**
     * onOkListener also runs when the dialog is cancelled, as BUTTON_POSITIVE.
     */
    public static AlertDialog showConfirmAlert(Context context, int messageId, DialogInterface.OnClickListener onOkListener) {
        Resources resources = context.getResources();
        return showAlertDialog(context, resources.getString(messageId), null, onOkListener,
                R.drawable.ic_dialog_alert);
    }

    /**
     * Displays a custom alert dialog with a message and a single <code>ok</code> text button.
     *
     * @param context  The <code>Context</code> to use.
     * @param message  The main body text of the dialog.
     * @param title    The title of the dialog or null to hide the dialog title bar.
     * @param onOkListener The ok button listener.
     * @param iconId   The drawable ID of the icon to use or Null for no icon.
     * @return The <code>AlertDialog</code> instance that was created and shown.
     */
    public static AlertDialog showAlertDialog(Context context, CharSequence message, String title,
                                              DialogInterface.OnClickListener onOkListener,
                                              Integer iconId) {

        AlertBuilder builder = new AlertBuilder(context);

        // The same onOkListener serves both the OK button and cancellation, so the caller sees one
        // path however the dialog closes. Null is allowed for both.
        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, new ClickListenerWrapper(onOkListener))
                .setOnCancelListener(new CancelDefaultListener(onOkListener));

        // iconId is boxed so that null can mean no icon.
        if (iconId != null) {
            builder.setIcon(iconId);
        }

        if (title != null) {
            builder.setTitle(title);
        }

        return builder.show();
    }

    /**
     * Shows a button-based dialog and invokes the specified listener when the buttons are pressed.
     *
     * @param context        The context.
     * @param iconId         The drawable ID of the dialog icon, or -1 for none.
     * @param titleId        The dialog title text ID.
     * @param messageId      The dialog message text ID.
     * @param positiveText   The positive button text ID.
     * @param negativeText   The negative button text ID.
     * @param buttonListener Listener to invoke when the buttons are pressed.
     * @return The generated {@link DialogInterface}.
     */
    public static DialogInterface showButtonDialog(
            Context context,
            int iconId,
            int titleId,
            int messageId,
            int positiveText,
            int negativeText,
            DialogButtonListener buttonListener
    ) {
        AlertBuilder builder = new AlertBuilder(context);

        // The sentinels differ: -1 means no icon, and 0 means no title.
        if (iconId != -1) {
            builder.setIcon(iconId);
        }
        builder.setMessage(messageId);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }

        // The forwarders receive titleId as their messageId.
        builder.setPositiveButton(
                positiveText,
                new PositiveClickForwarder(buttonListener, context, titleId));
        builder.setNegativeButton(
                negativeText,
                new NegativeClickForwarder(buttonListener, context, titleId));
        // The forwarders handle a null listener themselves
        builder.setOnCancelListener(new CancelForwarder(buttonListener, context, titleId));

        return builder.show();
    }

    /**
     * Shows a button-based dialog and invokes the specified listener when the buttons are pressed.
     *
     * @param context        The context.
     * @param titleId        The dialog title text ID.
     * @param messageId      The dialog message text ID.
     * @param positiveText   The positive button text ID.
     * @param negativeText   The negative button text ID.
     * @param buttonListener Listener to invoke when the buttons are pressed.
     * @return The generated {@link DialogInterface}.
     */
    public static DialogInterface showSimpleDialog(
            Context context,
            int titleId,
            int messageId,
            int positiveText,
            int negativeText,
            DialogButtonListener buttonListener) {
        // -1 shows the dialog without an icon.
        return showButtonDialog(
                context,
                -1,
                titleId,
                messageId,
                positiveText,
                negativeText,
                buttonListener);
    }

    public static class AlertBuilder extends AlertDialog.Builder {
        public AlertBuilder(Context context) {
            // Every dialog built here uses the app's AlertDialog style.
            super(context, R.style.AlertDialog);
        }

        @Override
        public AlertDialog show() {
            return super.show();
        }
    }
}
