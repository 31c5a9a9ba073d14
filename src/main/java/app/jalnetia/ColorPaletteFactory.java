/*
 * Dagger factory that builds a BarEntryBuilder from app resources on each get call. It reads the
 * bin colour array, the missing-bucket colour and the skeleton-bucket colour through the provided
 * Context.
 */
package app.jalnetia;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

public final class ColorPaletteFactory implements Factory {
    public final ChartDependencies module;

    public final Provider<Context> contextProvider;

    public ColorPaletteFactory(ChartDependencies module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ChartDependencies module = this.module;
        Context context = contextProvider.get();
        // Throws NullPointerException when no module was supplied, before any resource is read.
        Objects.requireNonNull(module);
        int[] bins = context.getResources().getIntArray(R.array.bin_colours);
        int missing = context.getColor(R.color.bucket_missing);
        int skeletonBar = context.getColor(R.color.bucket_skeleton);
        return new BarEntryBuilder(bins, missing, skeletonBar);
    }
}
