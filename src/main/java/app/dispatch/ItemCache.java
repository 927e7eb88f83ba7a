package app.dispatch;

import io.reactivex.Maybe;

import java.util.Objects;

import messages.ImpressionList;

/** Keeps an {@link ImpressionList} in memory, backed by file storage. */
public class ItemCache {
  /**
   * The protobuf default instance, with no fields set. It is shared by all callers.
   */
  public static final ImpressionList EMPTY_ITEM = ImpressionList.getDefaultInstance();

  public io.reactivex.Maybe<ImpressionList> items = Maybe.empty();
  public final ProtoStorage storage;

  public final void storeItem(ImpressionList item) {
    // A null item throws before the field is replaced, so the cached value is kept.
    Objects.requireNonNull(item, "item is null");
    items = Maybe.just(item);
  }

  public ItemCache(ProtoStorage storage) {
    this.storage = storage;
  }

  /**
   * Get latest item from memory, or fallback to file store if nonexistent.
   */
  public Maybe<ImpressionList> loadItems() {
    // storage.read is called on every loadItems call, even when memory already holds a value.
    return items
        .switchIfEmpty(storage.read(ImpressionList.parser())
            .doOnSuccess(new EventConsumer(this, 0)))
        .doOnError(new EventConsumer(this, 1));
  }
}
