/*
 * Returned by AppComponent.createAnnotationFragment(ApiHolder3) to inject an AnnotationFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

public interface AnnotationFragmentInjector {
    void inject(AnnotationFragment annotationFragment);
}
