package app.jalnetia;

/**
 * Supplies the view and lifecycle owner the period observer is built with.
 */
public class JalneTiaStatisticsModule
{
    public final JalneTiaView view;
    public final j.q.j_2 lifecycleOwner;

    public JalneTiaStatisticsModule(JalneTiaView view, j.q.j_2 lifecycleOwner)
    {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }
}
