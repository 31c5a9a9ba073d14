/*
 * Returned by ScreenComponent.annotationSingle(AnnotatedRequestHolder), not by AppComponent, to
 * inject AnnotationSingleFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;

public interface AnnotationSingleFragmentInjector {
    void inject(AnnotationSingleFragment annotationSingleFragment);
}
