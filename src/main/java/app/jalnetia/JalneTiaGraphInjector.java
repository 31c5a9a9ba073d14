/*
 * Injection entry point for a JalneTiaGraphFragment's dependencies.
 */
package app.jalnetia;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment;

public interface JalneTiaGraphInjector
{
    void inject(JalneTiaGraphFragment jalneTiaStatisticsFragment);
}
