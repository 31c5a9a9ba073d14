/*
 * Dagger members injector for AnnotationCreateService. When injectMembers is called it resolves
 * two providers and writes the results into the service's public fields.
 */
package annotation.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService;

public final class CreateServiceInjector implements MembersInjector {
    public final Provider<ApplicationState> repository;
    public final Provider<CustomerService> customerService;

    public CreateServiceInjector(Provider<ApplicationState> repository, Provider<CustomerService> customerService) {
        this.repository = repository;
        this.customerService = customerService;
    }

    @Override
    public void injectMembers(Object obj) {
        AnnotationCreateService annotationCreateService = (AnnotationCreateService) obj;
        // A null service is rejected here; an object of the wrong type has already failed the
        // cast.
        Objects.requireNonNull(annotationCreateService, "Cannot inject members into a null reference");
        // The ApplicationState value fills the field named usageService, and customerService
        // receives the CustomerService instance.
        annotationCreateService.usageService = this.repository.get();
        annotationCreateService.customerService = this.customerService.get();
    }
}
