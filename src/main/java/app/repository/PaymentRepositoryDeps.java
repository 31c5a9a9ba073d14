/*
 * Plain holder for the payment service and the scheduler provider, with no behaviour of its own;
 * both fields are fixed once constructed.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.services.PaymentService;

import app.schedulers.SchedulerProvider;

public final class PaymentRepositoryDeps {
    public final PaymentService paymentService;
    public final SchedulerProvider schedulerProvider;

    public PaymentRepositoryDeps(@NotNull PaymentService paymentService, @NotNull SchedulerProvider schedulerProvider) {
        this.paymentService = paymentService;
        this.schedulerProvider = schedulerProvider;
    }
}
