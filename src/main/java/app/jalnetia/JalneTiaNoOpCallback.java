/*
 * An IndicatorXAxisRenderer.AxisDataSource that declares no members of its own.
 */
package app.jalnetia;

public class JalneTiaNoOpCallback implements IndicatorXAxisRenderer.AxisDataSource
{
}
