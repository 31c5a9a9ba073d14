/*
 * Next action that stores a received product list on the account with the given number, inside the
 * application state's current customer.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Product;

public final class ProductsUpdater<T> implements rx.functions.Action1<List<Product>> {
    public final ProductRepository productRepository;
    public final String accountNumber;

    public ProductsUpdater(ProductRepository productRepository, String str) {
        this.productRepository = productRepository;
        this.accountNumber = str;
    }

    @Override
    public final void call(List<Product> list) {
        Customer customer = this.productRepository.state.getCustomer();
        // With no customer yet, or no account for that number, the list is dropped and nothing
        // else changes.
        if (customer != null) {
            Account account = customer.getAccount(this.accountNumber);
            if (account != null) {
                account.setProducts(list);
            }
        }
    }
}
