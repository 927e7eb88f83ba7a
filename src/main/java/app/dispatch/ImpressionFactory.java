/*
 * Provider that builds a new object on each get call from its stored providers, chosen by kind.
 * Kind 0 builds a StorageClient and kind 1 builds a SchedulerSet from three schedulers. Any other
 * kind builds an EventTracker. The constructor that takes a ConfigModule fixes kind 2 and stores
 * the module itself in dataProvider. That is why the field is typed Object and cast differently in
 * each case.
 */
package app.dispatch;

import android.app.Application;

import events.EventDispatcher;

import inject.InstanceProvider;

import modules.ConfigModule;

import time.TimeSource;

public final class ImpressionFactory implements InstanceProvider {
  public final int kind;
  public final InstanceProvider storeProvider;
  public final InstanceProvider appProvider;
  public final Object dataProvider;

  public ImpressionFactory(
      InstanceProvider storeProvider,
      InstanceProvider appProvider,
      InstanceProvider dataProvider,
      int kind) {
    this.kind = kind;
    // Both branches store the same three providers, so only get depends on kind.
    if (kind != 1) {
      this.storeProvider = storeProvider;
      this.appProvider = appProvider;
      this.dataProvider = dataProvider;
      return;
    }
    this.storeProvider = storeProvider;
    this.appProvider = appProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        {
          ProtoStorage storage = (ProtoStorage) storeProvider.get();
          Application application = (Application) appProvider.get();
          // In kinds 0 and 1, dataProvider holds an InstanceProvider and must be cast back before
          // calling get.
          TimeSource clock = (TimeSource) ((InstanceProvider) dataProvider).get();
          return new StorageClient(storage, application, clock);
        }
      case 1:
        {
          io.reactivex.Scheduler first = (io.reactivex.Scheduler) storeProvider.get();
          io.reactivex.Scheduler second = (io.reactivex.Scheduler) appProvider.get();
          io.reactivex.Scheduler third = (io.reactivex.Scheduler) ((InstanceProvider) dataProvider).get();
          return new SchedulerSet(first, second, third);
        }
      default:
        {
          // This cast expects the ConfigModule that the second constructor stores in dataProvider.
          ConfigModule module = (ConfigModule) dataProvider;
          EventSink sink = (EventSink) storeProvider.get();
          EventDispatcher dispatcher = (EventDispatcher) appProvider.get();
          return new EventTracker(module.config, sink, dispatcher);
        }
    }
  }

  public ImpressionFactory(
      ConfigModule provider, InstanceProvider storeProvider, InstanceProvider filterProvider) {
    this.kind = 2;
    this.dataProvider = provider;
    this.storeProvider = storeProvider;
    // The filter provider is kept in appProvider and read back as the EventDispatcher in get.
    this.appProvider = filterProvider;
  }
}
