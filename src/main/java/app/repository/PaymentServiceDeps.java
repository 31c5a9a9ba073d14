/*
 * Pairs the payment service with the scheduler provider and does nothing else; both references are
 * final and set by the constructor.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.services.PaymentService;

import app.schedulers.SchedulerProvider;

public final class PaymentServiceDeps {
    public final PaymentService paymentService;
    public final SchedulerProvider schedulerProvider;

    public PaymentServiceDeps(@NotNull PaymentService paymentService, @NotNull SchedulerProvider schedulerProvider) {
        this.paymentService = paymentService;
        this.schedulerProvider = schedulerProvider;
    }
}
