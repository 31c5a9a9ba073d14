package app.presenter2;

import app.ui.contract.MessageTag;

/**
 * Keeps the store and event bus. pendingFlag starts false.
 */
public class SessionPresenter {
   public final k.h.a.b eventBus;
   public final MessageTag store;
   public boolean pendingFlag;

   public SessionPresenter(MessageTag store, k.h.a.b eventBus) {
      this.store = store;
      this.eventBus = eventBus;
   }
}
