/*
 * Receives a licence's name and its URL text for display.
 */
package app.legal;

public interface LicenceView
{
    void showLicence(String name, String url);
}
