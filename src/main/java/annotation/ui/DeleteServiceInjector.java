package annotation.ui;

import java.util.Objects;

import app.core.state.ApplicationState;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationDeleteService;

/**
 * Sets the delete service's two fields: the ApplicationState goes into usageService, the
 * CustomerService into customerService. A null target throws NullPointerException.
 */
public final class DeleteServiceInjector implements l.a {
    public final n.a.a<ApplicationState> repository;
    public final n.a.a<CustomerService> customerService;

    public DeleteServiceInjector(n.a.a<ApplicationState> repository, n.a.a<CustomerService> customerService) {
        this.repository = repository;
        this.customerService = customerService;
    }

    @Override
    public void a(Object obj) {
        AnnotationDeleteService annotationDeleteService = (AnnotationDeleteService) obj;
        Objects.requireNonNull(annotationDeleteService, "Cannot inject members into a null reference");
        annotationDeleteService.usageService = this.repository.get();
        annotationDeleteService.customerService = this.customerService.get();
    }
}
