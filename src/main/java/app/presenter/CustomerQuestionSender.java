package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import v.c;
import v.n_2;

public class CustomerQuestionSender {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public n_2 subscription = new v.w.a();

    public CustomerQuestionSender(CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Sends the question on the io scheduler and delivers the outcome on main. callback.onSuccess
     * is called from a() and callback.onError from d(), while b() ignores its value. The returned
     * subscription replaces the field.
     */
    public void sendQuestion(String id, String comments, boolean includeAccountNumber,
                             String name, String email, QuestionCallback callback) {

        subscription = customerService
                .sendQuestion(id, comments, includeAccountNumber, name, email)
                .r(schedulerProvider.io())
                .l(schedulerProvider.main())
                .m(new c() {
                    @Override public void a() {
                        callback.onSuccess();
                    }
                    @Override public void b(Object o) {
                    }
                    @Override public void d(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    public interface QuestionCallback {
        void onSuccess();
        void onError(Throwable e);
    }

}
