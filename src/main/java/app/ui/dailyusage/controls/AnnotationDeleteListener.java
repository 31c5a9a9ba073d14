/*
 * Dialog click handler that starts the background delete for one annotation. On a button press it
 * builds an explicit Intent for AnnotationDeleteService, carrying the stored id under
 * "extra_annotation_id", and starts that service from the fragment's host activity.
 */
package app.ui.dailyusage.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationDeleteService;

public final class AnnotationDeleteListener implements DialogInterface.OnClickListener {
    public final int                  annotationId;
    public final AnnotationSingleFragment annotationFragment;

    public AnnotationDeleteListener(AnnotationSingleFragment fragment, int id) {
        this.annotationFragment = fragment;
        this.annotationId = id;
    }

    /**
     * The which argument is ignored, so a delete starts for whichever dialog button this listener
     * is attached to. requireActivity throws IllegalStateException if the fragment is no longer
     * attached.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = this.annotationFragment;
        int id = this.annotationId;
        Context context = fragment.requireActivity();
        String tag = AnnotationDeleteService.LOG_TAG;
        Intent intent = new Intent(context, AnnotationDeleteService.class);
        intent.putExtra("extra_annotation_id", id);
        fragment.requireActivity().startService(intent);
    }
}
