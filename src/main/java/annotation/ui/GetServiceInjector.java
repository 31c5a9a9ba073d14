package annotation.ui;

import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService;

/**
 * Sets the get service's fields: the ApplicationState goes into session, the CustomerService into
 * customerService. A null target throws NullPointerException.
 */
public final class GetServiceInjector implements l.a {
    public final n.a.a<ApplicationState> repository;
    public final n.a.a<CustomerService> customerService;

    public GetServiceInjector(n.a.a<ApplicationState> repository, n.a.a<CustomerService> customerService) {
        this.repository = repository;
        this.customerService = customerService;
    }

    @Override
    public void a(Object obj) {
        AnnotationGetService annotationGetService = (AnnotationGetService) obj;
        Objects.requireNonNull(annotationGetService, "Cannot inject members into a null reference");
        annotationGetService.session = this.repository.get();
        annotationGetService.customerService = this.customerService.get();
    }
}
