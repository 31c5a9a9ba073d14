/*
 * Wraps one MenuTag in a final field fixed at construction.
 */
package app.di;

import app.ui.contract.MenuTag;

public class StorageDataHolder {

  public final MenuTag storageData;

  public StorageDataHolder(MenuTag storageData) {
    this.storageData = storageData;
  }
}
