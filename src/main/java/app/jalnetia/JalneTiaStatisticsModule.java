/*
 * Holds the view and lifecycle owner that JalneTiaStatisticsPresenterFactory passes into each
 * JalneTiaPeriodObserver it builds.
 */
package app.jalnetia;

public class JalneTiaStatisticsModule
{
    public final JalneTiaView view;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public JalneTiaStatisticsModule(JalneTiaView view, androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }
}
