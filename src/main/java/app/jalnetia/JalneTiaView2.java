package app.jalnetia;

/**
 * The presenter uses this view by casting it to JalneTiaGraphFragment.
 */
public interface JalneTiaView2
{
}
