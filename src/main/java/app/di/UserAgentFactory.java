/*
 * Builds a new API request interceptor on every get call from the app version and a user-agent
 * string. That string is assembled from the brand name, device, OS build, screen size, density
 * bucket, CPU ABI and maximum heap, all read afresh each time.
 */
package app.di;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;

import au.com.koganenergy.android.app.R;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import nz.co.alvorio.android.util.DensityBucket;

import outline.Outlines;

public final class UserAgentFactory implements Factory {
  public final LogTag module;

  public final Provider<Context> contextProvider;

  public UserAgentFactory(LogTag module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    String version = app.ui.util.AppUtils.getAppVersionName(context);
    // Keeps the text before the first space, so "4.2.0 (120)" becomes "4.2.0", and a version with
    // no space is kept whole.
    String versionNumber = version.split(" ")[0];
    Point screenSize = app.ui.util.AppUtils.getDisplaySize(context);
    StringBuilder builder = new StringBuilder();
    // For manufacturer "Acme", model "X1" gives "Acme X1", while model "Acme X1" stays as it is;
    // the startsWith check is case-sensitive.
    String model = Build.MODEL;
    String manufacturer = Build.MANUFACTURER;
    // The manufacturer is only prefixed when the model name does not already start with it
    String device = Outlines.appendAndBuild(builder, model.startsWith(manufacturer) ? "" : Outlines.concat(manufacturer, " "), model);
    Locale locale = Locale.ENGLISH;
    Object[] args = new Object[10];
    args[0] = context.getString(R.string.brand_name);
    args[1] = version;
    args[2] = device;
    args[3] = Build.DISPLAY;
    args[4] = Build.VERSION.RELEASE;
    args[5] = screenSize.x;
    args[6] = screenSize.y;
    double density = context.getResources().getDisplayMetrics().density;
    // Each upper bound is inclusive, so a density of 2.625 exceeds 2.0 but not 3.0 and maps to
    // xxhdpi.
    args[7] = density <= 0.75 ? DensityBucket.ldpi
        : density <= 1.0 ? DensityBucket.mdpi
        : density <= 1.5 ? DensityBucket.hdpi
        : density <= 2.0 ? DensityBucket.xhdpi : density <= 3.0 ? DensityBucket.xxhdpi : DensityBucket.xxxhdpi;
    args[8] = Build.CPU_ABI;
    // Dividing bytes by 1,048,576 gives mebibytes, truncated by the int cast, so 268435456 bytes
    // becomes 256.
    args[9] = (int) (Runtime.getRuntime().maxMemory() / 1.048576E06);
    String userAgent = String.format(locale, "%s/%s (%s Build/%s; Android %s; Res/%dx%d/%s; ABI/%s; Mem/%dMB)", args);
    return new ApiRequestInterceptor(versionNumber, userAgent);
  }
}
