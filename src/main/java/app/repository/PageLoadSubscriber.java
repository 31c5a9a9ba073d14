/*
 * Observer that writes each received value to its PageStore, under the store's prefix and the file
 * name formatted from its fixed page number; errors and completion write nothing.
 */
package app.repository;

import rx.Observer;

public class PageLoadSubscriber implements Observer {

   public final PageStore store;

   public final int page;


   public PageLoadSubscriber(PageStore self, int page) {
       this.store = self;
       this.page = page;
   }

   @Override
   public void onNext(Object o) {
       String formatFileName = store.formatFileName(page);
       String str = PageStore.TAG;
       PageStore pageStore = store;
       pageStore.client.write(pageStore.pagePrefix, formatFileName, o, pageStore.type);
   }

   @Override
   public void onError(Throwable th) {
       String str = PageStore.TAG;
   }

   @Override
   public void onCompleted() {
   }
}
