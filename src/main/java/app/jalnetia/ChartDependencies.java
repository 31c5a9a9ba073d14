/*
 * Bundles a JalneTiaView2 and a lifecycle owner, which ChartViewModelFactory passes on when it
 * builds the graph presenter.
 */
package app.jalnetia;

public class ChartDependencies {
    public final JalneTiaView2 config;
    public final androidx.lifecycle.LifecycleOwner scheduler;

    public ChartDependencies(JalneTiaView2 config,
                             androidx.lifecycle.LifecycleOwner scheduler) {
        this.config = config;
        this.scheduler = scheduler;
    }
}
