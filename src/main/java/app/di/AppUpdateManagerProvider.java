/*
 * Dagger factory that returns a Play Core AppUpdateManager built from the Context supplied by its
 * provider. The CacheModule is held only to be null-checked.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateManagerProvider implements Factory {
   public final CacheModule module;

   public final Provider<Context> context;

   public AppUpdateManagerProvider(
         CacheModule module,
         Provider<Context> context) {
      this.module = module;
      this.context = context;
   }

   @Override
   public Object get() {
      CacheModule module = this.module;
      // The context provider is queried before the module check, so a null module still creates
      // the context first.
      Context context = this.context.get();
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(context, "context");
      // A new instance is made on each call.
      AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
      // Throws if the library factory returned null, so get never yields null.
      Intrinsics.checkNotNullExpressionValue(appUpdateManager, "AppUpdateManagerFactory.create(context)");
      return appUpdateManager;
   }
}
