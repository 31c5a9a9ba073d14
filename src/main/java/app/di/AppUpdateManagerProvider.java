package app.di;

import android.content.Context;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import k.e.a.e.a.a.e;
import k.e.a.e.a.a.l_2;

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
      Context context = this.context.get();
      // A null module throws here, before the context is used.
      Objects.requireNonNull(module);
      Intrinsics.e(context, "context");
      // The context is passed twice, once wrapped in l_2 and once directly; a new instance is made
      // on each call.
      e appUpdateManager = new e(new l_2(context), context);
      Intrinsics.d(appUpdateManager, "AppUpdateManagerFactory.create(context)");
      return appUpdateManager;
   }
}
