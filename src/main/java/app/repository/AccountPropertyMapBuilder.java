/*
 * Builds a lookup from consumer id to open property across a list of accounts. The open properties
 * of each account are gathered in list order, then put into a hash map keyed by their consumer id.
 */
package app.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;

import rx.functions.Func1;

public final class AccountPropertyMapBuilder<T, R> implements Func1<List<? extends Account>, Map<Integer, ? extends Property>> {
    public final ProductRatesRepository productRepository;

    public AccountPropertyMapBuilder(ProductRatesRepository productRatesRepository) {
        this.productRepository = productRatesRepository;
    }

    @Override
    public final Map<Integer, Property> call(List<? extends Account> list) {
        HashMap<Integer, Property> map = new HashMap<>();
        ArrayList<Property> properties = new ArrayList<>();
        // Collect the open properties of all accounts
        for (Account account : list) {
            for (Property property : account.getOpenProperties()) {
                properties.add(property);
            }
        }
        // Index the properties by their consumer id
        for (Property property : properties) {
            // A repeated consumer id keeps the property seen last; an empty account list yields an
            // empty map.
            map.put(property.getConsumerId(), property);
        }
        return map;
    }
}
