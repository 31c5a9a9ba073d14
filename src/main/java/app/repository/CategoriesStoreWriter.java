/*
 * Rx action that puts each emitted category list into ApplicationState.mCategories under the index
 * fixed at construction, replacing any list already stored at that index.
 */
package app.repository;

import java.util.List;

public final class CategoriesStoreWriter<T> implements rx.functions.Action1 {

   public final CategoriesCacheSource owner;

   public final int index;

   public CategoriesStoreWriter(CategoriesCacheSource categoriesCacheSource, int i) {
      this.owner = categoriesCacheSource;
      this.index = i;
   }


   @Override
   public final void call(Object t) {
      List list = (List) t;
      owner.state.mCategories.put(index, list);
   }
}
