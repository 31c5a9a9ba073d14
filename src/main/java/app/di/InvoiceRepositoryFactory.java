package app.di;

import java.io.File;

import app.presenter.PostLegacyCredentialsPresenter;

import app.schedulers.SchedulerProvider;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

/**
 * Builds a PostLegacyCredentialsPresenter. Its storage is a subdirectory of the provided
 * directory.
 */
public final class InvoiceRepositoryFactory implements l.b.b {
  public final a<File> directory;

  public final a<CustomerService> customerService;

  public final a<SchedulerProvider> errorHandler;

  public InvoiceRepositoryFactory(a<File> directory,
      a<CustomerService> customerService,
      a<SchedulerProvider> errorHandler) {
    this.directory = directory;
    this.customerService = customerService;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    // java.io.File drops the trailing slash, so "/data/files" becomes "/data/files/invoices". The
    // directory is not created here.
    return new PostLegacyCredentialsPresenter(
            new File(directory.get(), "invoices/")
                    ,
            customerService.get()
                    ,
            errorHandler.get()
                    );
  }

}
