/*
 * Injection entry point for a JalneTiaStatisticsFragment's dependencies.
 */
package app.jalnetia;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaStatisticsFragment;

public interface JalneTiaStatisticsInjector
{
    public abstract void inject(JalneTiaStatisticsFragment jalneTiaStatisticsFragment);
}
