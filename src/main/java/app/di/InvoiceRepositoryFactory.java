/*
 * Dagger factory that builds a PostLegacyCredentialsPresenter from an invoices subdirectory, a
 * CustomerService and a SchedulerProvider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.io.File;

import app.presenter.PostLegacyCredentialsPresenter;

import app.schedulers.SchedulerProvider;


import nz.co.alvorio.android.services.CustomerService;

public final class InvoiceRepositoryFactory implements Factory {
  public final Provider<File> directory;

  public final Provider<CustomerService> customerService;

  public final Provider<SchedulerProvider> errorHandler;

  public InvoiceRepositoryFactory(Provider<File> directory,
      Provider<CustomerService> customerService,
      Provider<SchedulerProvider> errorHandler) {
    this.directory = directory;
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    // The directory is a child of the provided File, so a base named cache gives cache/invoices
    // because File drops the trailing slash. Building the File neither creates the directory nor
    // checks that it exists.
    return new PostLegacyCredentialsPresenter(
            new File(directory.get(), "invoices/")
                    ,
            customerService.get()
                    ,
            errorHandler.get()
                    );
  }

}
