/*
 * Loads customer, product, period and undelivered-alert data into ApplicationState and tells
 * registered listeners when it is ready or has failed. requestData starts a load only for a type
 * not flagged in loadedStates whose dependencies already hold data in state, passing this object
 * as the callback. Each callback stores its result on the selected account and calls markLoaded.
 * markLoaded flags the type and, once every entry in loadedStates is true, calls onDataReady on
 * all listeners; otherwise it requests the tracked types that depend on the one just finished.
 * isLoaded reads state itself, not the flags.
 */
package nz.co.alvorio.android.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import android.util.ArrayMap;

import com.squareup.otto.Bus;

import rx.Observable;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.repository.ProductsFetcher;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import app.core.rx.EmptyEventE;
import app.core.rx.SavingsEvent;
import app.core.state.ApplicationState;
import app.core.state.ClearableRepositories;
import app.crashreporting.CrashReporter;
import app.presenter.AccountReviewsPresenter;
import app.presenter.AlertsPresenter;
import app.presenter.CustomerInteractor;
import app.presenter.DataFetcher;
import app.presenter.DataProviderSubscriber;
import app.presenter.PeriodDataSubscriber;
import app.repository.ProductRepository;

/**
 * The loader callbacks land on this one object, so every result goes through the same loadedStates
 * map and listener set.
 */
public class DataProvider implements AccountReviewsPresenter.AccountReviewsListener, AlertsPresenter.AlertsCallback,
        DataFetcher.DataFetchCallback, CustomerInteractor.CustomerCallback {
    /**
     * requestData calls loadCustomer on this one for CUSTOMER_DATA.
     */
    public final CustomerInteractor alertsRepository;
    /**
     * requestData calls loadAlerts on this one for UNDELIVERED_ALERT_DATA.
     */
    public final AlertsPresenter periodsRepository;
    public final DataFetcher productsRepository;
    public final ClearableRepositories dataStore;
    public final AccountReviewsPresenter accountRepository;
    /**
     * Keyed by type. Only types present as keys take part in markLoaded's all-true check and in
     * requestDependents, and clearData removes a type's entry.
     */
    public final ArrayMap<DataType, Boolean> loadedStates;
    /**
     * A HashSet, so one listener added twice is still notified once per event.
     */
    public final HashSet<Listener> listeners;
    public final Bus eventBus;
    public final ApplicationState state;
    public final CrashReporter crashReporter;

    public DataProvider(Bus eventBus, ApplicationState state,
                        AccountReviewsPresenter accountRepository,
                        CustomerInteractor alertsRepository, AlertsPresenter periodsRepository,
                        DataFetcher productsRepository,
                        ClearableRepositories dataStore, CrashReporter crashReporter) {
        this.eventBus = eventBus;
        this.state = state;
        this.accountRepository = accountRepository;
        this.alertsRepository = alertsRepository;
        this.periodsRepository = periodsRepository;
        this.productsRepository = productsRepository;
        this.dataStore = dataStore;
        this.crashReporter = crashReporter;
        loadedStates = new ArrayMap<>();
        listeners = new HashSet<>();
    }

    /**
     * Each constant lists the types that must be loaded first. PRODUCT_DATA gives {CUSTOMER_DATA},
     * while CUSTOMER_DATA gives an empty array, for which areLoaded returns true, so customer data
     * can be requested with nothing loaded.
     */
    public enum DataType {
        CUSTOMER_DATA, // The customer data must be loaded first
        PRODUCT_DATA(CUSTOMER_DATA), // Needs the account, contains products
        PERIOD_DATA(CUSTOMER_DATA),
        UNDELIVERED_ALERT_DATA(CUSTOMER_DATA); // Needs the customer

        private final DataType[] mDependencies;

        DataType(DataType... dependencies) {
            mDependencies = dependencies;
        }

        public DataType[] getDependencies() {
            return mDependencies;
        }
    }

    public void clearData(DataType... types) {
        // Clears every repository once per call, even when no types are passed.
        dataStore.clearAll();
        for (DataType type : types) {
            String message = "Clear " + type;
            switch (type) {
                case CUSTOMER_DATA:
                    state.setCustomer(null);
                    break;
                case PERIOD_DATA:
                    // Period data lives on the selected account if there is one, otherwise on the
                    // selected property.
                    if (state.getSelectedAccount() != null) {
                        state.getSelectedAccount().setAccountReviews(null);
                    } else if (state.getSelectedProperty() != null) {
                        state.getSelectedProperty().setBillingPeriods(null);
                    }
                    break;
                case PRODUCT_DATA:
                    Account account = state.getSelectedAccount();
                    if (account != null && "shopper".equals(account.getExperience())) {
                        state.getSelectedAccount().setProducts(null);
                    }
                    break;
                case UNDELIVERED_ALERT_DATA:
                    if (state.getSelectedAccount() != null) {
                        state.getSelectedAccount().setUndeliveredAlerts(null);
                    }
                    break;
            }
            // Removing the entry drops the type from markLoaded's check and lets requestData load
            // it again.
            loadedStates.remove(type);
        }
    }

    public interface Listener {
        void onDataReady(boolean ready);

        void onRefresh();

        void onError(AbstractServiceError error);
    }

    @Override
    public void onCustomer(Customer customer) {
        state.clearCart();
        Account account = state.getSelectedAccount();
        // Expects a selected account and property in state. For an inbound property the reviews
        // and alerts get empty values and true flags, so isLoaded reports them loaded and
        // requestData skips them when customer data triggers its dependents.
        if (state.getSelectedProperty().isInbound()) {
            // Inbound property: use empty reviews and alerts and treat them as loaded
            account.setAccountReviews(new PeriodList());
            account.setUndeliveredAlerts(new ArrayList<Alert>());
            loadedStates.put(DataType.PERIOD_DATA, true);
            loadedStates.put(DataType.UNDELIVERED_ALERT_DATA, true);
        }

        // A shopper account whose customer has exactly one account with open properties posts its
        // savings, credits and months; any other case posts EmptyEventE, and AlvorioApplication's
        // subscribers store or clear the saved figures accordingly.
        if ("shopper".equals(account.getExperience()) && customer.getAccountsWithOpenProperties().size() == 1) {
            eventBus.post(new SavingsEvent(account.getSavingsValue(), account.getCreditsValue(), account.getSavingsMonths()));
        } else {
            eventBus.post(new EmptyEventE());
        }
        // Marked last, so dependents requested from markLoaded see the account already updated
        // above.
        markLoaded(DataType.CUSTOMER_DATA);
    }

    @Override
    public void onAlertsLoaded(List<Alert> result) {
        Account account = state.getSelectedAccount();
        // Without a selected account the result is dropped and the type stays unmarked.
        if (account == null) return;
        if (result == null) {
            // A null result becomes an empty list, so isLoaded reports the alerts as loaded.
            result = new ArrayList<>();
        }
        account.setUndeliveredAlerts(result);
        markLoaded(DataType.UNDELIVERED_ALERT_DATA);
    }

    @Override
    public void onCustomerError(Throwable error) {
        notifyError(AbstractServiceError.fromThrowable(error));
    }

    @Override
    public void onAlertsError(Throwable error) {
        notifyError(AbstractServiceError.fromThrowable(error));
    }

    /**
     * Synchronized on this like markLoaded, so error and ready notifications are not delivered at
     * the same time.
     */
    public final synchronized void notifyError(AbstractServiceError error) {
        for (Listener listener : listeners) {
            listener.onError(error);
        }
    }

    /**
     * Answers from the data in state, not from loadedStates. For PRODUCT_DATA, no selected account
     * gives false, a non-shopper account gives true, and a shopper account gives true only once
     * products are set.
     */
    public final boolean isLoaded(DataType type) {
        Account account;
        switch (type) {
            case CUSTOMER_DATA:
                return state.getCustomer() != null;
            case PERIOD_DATA:
                account = state.getSelectedAccount();
                return account != null && account.getAccountReviews() != null;
            case UNDELIVERED_ALERT_DATA:
                account = state.getSelectedAccount();
                return account != null && account.getUndeliveredAlerts() != null;
            case PRODUCT_DATA:
                account = state.getSelectedAccount();
                if (account != null) {
                    if ("shopper".equals(account.getExperience())) {
                        return account.getProducts() != null;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * &= evaluates every type without stopping early; an empty argument list gives true.
     */
    public boolean areLoaded(DataType... dataTypes) {
        boolean result = true;
        for (DataType type : dataTypes) {
            result &= isLoaded(type);
        }
        return result;
    }

    /**
     * With entries {CUSTOMER_DATA: true, PERIOD_DATA: false}, marking CUSTOMER_DATA leaves
     * finished false, so PERIOD_DATA is passed to requestData; once every entry is true, each
     * listener gets onDataReady(true).
     */
    public final synchronized void markLoaded(DataType type) {
        loadedStates.put(type, true);
        boolean finished = true;
        for (DataType dataType : loadedStates.keySet()) {
            finished &= loadedStates.get(dataType);
        }
        if (finished) {
            for (Listener listener : listeners) {
                listener.onDataReady(true);
            }
        } else {
            requestDependents(type);
        }
    }

    /**
     * Marks PRODUCT_DATA only if the selected account already carries products; otherwise nothing
     * happens.
     */
    public final void checkProductsLoaded() {
        if (state.getSelectedAccount() != null && state.getSelectedAccount().getProducts() != null) {
            markLoaded(DataType.PRODUCT_DATA);
        }
    }

    public final void requestData(DataType dataType) {
        if (!loadedStates.getOrDefault(dataType, null) && areLoaded(dataType.getDependencies())) { // Haven't loaded this data before, but loaded all dependencies
            String message = "Request " + dataType;
            switch (dataType) {
                case CUSTOMER_DATA:
                    alertsRepository.loadCustomer(this);
                    break;
                case PRODUCT_DATA:
                    Account account = state.getSelectedAccount();
                    // A String switch throws NullPointerException on null, so a product request
                    // needs a selected account with a non-null experience.
                    switch (account.getExperience()) {
                        case "shopper":
                            // Shopper accounts take the product stream from the repository's cache
                            // for this account number, computing it with ProductsFetcher on a
                            // miss. The subscription is kept on the fetcher, and
                            // DataProviderSubscriber reports back to this object.
                            DataFetcher fetcher = productsRepository;
                            String accountNumber = account.getAccountNumber();
                            ProductRepository repository = fetcher.repository;
                            fetcher.subscriptions = ((Observable) repository.networkStreamCache.getOrCompute(accountNumber,
                                    new ProductsFetcher(repository, accountNumber)))
                                    .subscribe(new DataProviderSubscriber(fetcher, this));
                            break;
                        default:
                            // Non-shopper accounts have no products to fetch, so the type is
                            // marked at once, matching isLoaded returning true for them.
                            markLoaded(DataType.PRODUCT_DATA);
                            break;
                    }
                    break;
                case PERIOD_DATA:
                    AccountReviewsPresenter presenter = accountRepository;
                    String reviewsAccountNumber = state.getSelectedAccount().getAccountNumber();
                    // The subscription is stored on the presenter, and PeriodDataSubscriber
                    // reports back to this object.
                    presenter.subscription = presenter.accountReviewsRepository.getPeriodList(reviewsAccountNumber)
                            .subscribe(new PeriodDataSubscriber(presenter, this));
                    break;
                case UNDELIVERED_ALERT_DATA:
                    periodsRepository.loadAlerts(state.getSelectedAccountNumber(), this);
                    break;
            }
        }
    }

    public final void requestDependents(DataType dataType) {
        String message = "Request data that depends on " + dataType;
        // Only types already present in loadedStates are considered, and requestData then skips
        // those already flagged true.
        for (DataType type : loadedStates.keySet()) {
            if (Arrays.asList(type.getDependencies()).contains(dataType)) {
                requestData(type);
            }
        }
    }
}
