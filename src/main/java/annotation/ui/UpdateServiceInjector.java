/*
 * Dagger members injector for AnnotationUpdateService. When injectMembers is called it resolves
 * two providers and writes the results into the service's public fields.
 */
package annotation.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService;

public final class UpdateServiceInjector implements MembersInjector {
    public final Provider<ApplicationState> repository;
    public final Provider<CustomerService> customerService;

    public UpdateServiceInjector(Provider<ApplicationState> repository, Provider<CustomerService> customerService) {
        this.repository = repository;
        this.customerService = customerService;
    }

    @Override
    public void injectMembers(Object obj) {
        AnnotationUpdateService annotationUpdateService = (AnnotationUpdateService) obj;
        // A null service is rejected here; an object of the wrong type has already failed the
        // cast.
        Objects.requireNonNull(annotationUpdateService, "Cannot inject members into a null reference");
        // The ApplicationState value fills the field named session, and customerService receives
        // the CustomerService instance.
        annotationUpdateService.session = this.repository.get();
        annotationUpdateService.customerService = this.customerService.get();
    }
}
