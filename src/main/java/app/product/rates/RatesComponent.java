/*
 * Empty interface handed from RatesModule to each RatesPresenter.
 */
package app.product.rates;

public interface RatesComponent {
}
