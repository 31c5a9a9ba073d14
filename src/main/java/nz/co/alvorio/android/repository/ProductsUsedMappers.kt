package nz.co.alvorio.android.repository

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4
import nz.co.alvorio.android.services.dto.ProductsUsedP4Dto
import rx.functions.Func1

/**
 * Unwraps the products used from the current-period and the past-period responses.
 */
object ProductsUsedMappers {
    @JvmField
    val current = Func1<ProductsUsedP4Dto, ProductsUsedP4?> { it.data }

    @JvmField
    val p4 = Func1<ProductsUsedP4Dto, ProductsUsedP4?> { it.data }
}
