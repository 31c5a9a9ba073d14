/*
 * Holds a message view contract, the Otto bus and a pending flag, and defines no methods of its
 * own.
 */
package app.presenter2;

import app.ui.contract.MessageTag;

public class SessionPresenter {
   public final com.squareup.otto.Bus eventBus;
   public final MessageTag store;
   public boolean pendingFlag;

   public SessionPresenter(MessageTag store, com.squareup.otto.Bus eventBus) {
      this.store = store;
      this.eventBus = eventBus;
   }
}
