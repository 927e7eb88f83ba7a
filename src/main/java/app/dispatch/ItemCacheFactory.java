/*
 * Provider that, on each get call, reads its single provider and builds either an ItemCache from a
 * ProtoStorage (kind 0) or an ApplicationHolder from an Application (any other kind).
 */
package app.dispatch;

import android.app.Application;

import inject.InstanceProvider;

public final class ItemCacheFactory implements InstanceProvider {
  public final int kind;
  public final InstanceProvider provider;

  public ItemCacheFactory(InstanceProvider provider, int kind) {
    this.kind = kind;
    // Both branches store the same provider, so only get depends on kind.
    if (kind != 1) {
      this.provider = provider;
      return;
    }
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        {
          ProtoStorage storage = (ProtoStorage) provider.get();
          return new ItemCache(storage);
        }
      default:
        {
          Application application = (Application) provider.get();
          return new ApplicationHolder(application);
        }
    }
  }
}
