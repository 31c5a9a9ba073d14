/*
 * Returned by AppComponent.createProductItemValueP4(AuthHolder) to inject a ProductItemValueP4.
 */
package app.di.component;

import com.alvorio.android.app.core.ui.ProductItemValueP4;

public interface ProductItemValueP4Injector {
    void inject(ProductItemValueP4 productItemValueP4);
}
