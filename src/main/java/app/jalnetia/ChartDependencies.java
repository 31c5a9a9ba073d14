package app.jalnetia;

/**
 * Carries the config and scheduler that ChartViewModelFactory passes into every presenter it
 * builds.
 */
public class ChartDependencies {
    public final JalneTiaView2 config;
    public final j.q.j_2 scheduler;

    public ChartDependencies(JalneTiaView2 config,
                             j.q.j_2 scheduler) {
        this.config = config;
        this.scheduler = scheduler;
    }
}
