package annotation.ui;

import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService;

/**
 * Sets the update service's fields: the ApplicationState goes into session, the CustomerService
 * into customerService. A null target throws NullPointerException.
 */
public final class UpdateServiceInjector implements l.a {
    public final n.a.a<ApplicationState> repository;
    public final n.a.a<CustomerService> customerService;

    public UpdateServiceInjector(n.a.a<ApplicationState> repository, n.a.a<CustomerService> customerService) {
        this.repository = repository;
        this.customerService = customerService;
    }

    @Override
    public void a(Object obj) {
        AnnotationUpdateService annotationUpdateService = (AnnotationUpdateService) obj;
        Objects.requireNonNull(annotationUpdateService, "Cannot inject members into a null reference");
        annotationUpdateService.session = this.repository.get();
        annotationUpdateService.customerService = this.customerService.get();
    }
}
