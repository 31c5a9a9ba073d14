/*
 * Holds the RatesComponent that RatesPresenterFactory passes to each presenter it builds.
 */
package app.product.rates;

public class RatesModule {
    public final RatesComponent component;

    public RatesModule(RatesComponent component) {
        this.component = component;
    }

}
