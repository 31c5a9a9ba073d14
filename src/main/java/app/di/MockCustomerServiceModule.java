/*
 * Empty module class with no fields or methods; MockCustomerServiceFactory only checks it for
 * null.
 */
package app.di;

public class MockCustomerServiceModule {

}
