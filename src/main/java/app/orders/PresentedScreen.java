/*
 * Base for screens that front a BasePresenter: it switches the presenter's item key, sets up
 * server URLs and hands subclasses the view data to build their presenter. configure attaches a
 * ScreenController and builds the server URL list from the defaults plus an optional custom set.
 * It then either stores a new dialog Registry in the presenter holder's store or starts the
 * presenter. TrackerConsumer reads exitMode after a load to decide the tracker's next state.
 */
package app.orders;

import app.common.PaymentResultEvent;

import app.config.Servers;

import app.data.Data;

import app.dialogs.ActionSupplier;
import app.dialogs.DialogSupplier;
import app.dialogs.Registry;
import app.dialogs.StateSupplier;

import app.framework.Factory;
import app.framework.ScreenCallback;

import app.helpers.ScreenHelper;

import app.mapping.Mapping;

import app.model.ItemKey;

import app.mvp.Context;
import app.mvp.Event;
import app.mvp.Model;
import app.mvp.Presenter;

import app.navigation.Destination;

import app.presenters.BasePresenter;
import app.presenters.Entry;
import app.presenters.Holder;
import app.presenters.ServerUrls;
import app.presenters.UrlEntry;

import app.preview.PreviewPresenter;

import app.screens.OrderViewModel;
import app.screens.UrlSupplier;

import app.state.Events;
import app.state.ScreenAction;
import app.state.ScreenState;

import app.store.Store;

import java.util.function.Supplier;

import java.util.Arrays;

public abstract class PresentedScreen<TPresenter extends BasePresenter> extends OrderViewModel<ScreenState, ScreenAction, Destination> {

    public ScreenController navigator;

    /**
     * Keys are compared by reference, and a change is announced by pushing PaymentResultEvent into
     * the presenter's events subject; models that are not a BasePresenter are left untouched.
     */
    public void setMode(ItemKey item) {
        Presenter<Destination, ? extends Model, ? extends Event> presenter = model;
        if (presenter instanceof BasePresenter) {
            BasePresenter basePresenter = (BasePresenter) presenter;
            if (basePresenter.key != item) {
                basePresenter.key = item;
                ((Events) basePresenter.events).subject.onNext(PaymentResultEvent.INSTANCE);
            }
        }
    }

    public ExitMode exitMode = ExitMode.NONE;

    /** The screen's look for a service type (its key; null keeps the current one). */
    public void applyType(String type) {
        // A new ItemKey is built on each call, so every non-null type counts as a change in
        // setMode and emits an event.
        if (type != null) {
            setMode(new ItemKey(type));
        }
    }

    /** The screen's permission prompts (DispatchFunction kind 9 asks through them). */
    public prompt.Prompts prompts;

    @Override
    public void configure() {
        ScreenController controller = ScreenHelper.attach(navigator, new ScreenCallback(this));
        navigator = controller;
        BasePresenter presenter = (BasePresenter) model;
        String[][] urls = Servers.DEFAULT_URLS;
        // A custom server set from the settings is appended to the defaults
        String custom = controller.controller.settings.get("key_custom_server_urls");
        if (custom != null) {
            // Arrays.copyOf builds a new, longer array, so Servers.DEFAULT_URLS is not changed;
            // with two default sets the result has three, the last holding only the custom URL.
            urls = Arrays.copyOf(urls, urls.length + 1);
            urls[urls.length - 1] = new String[]{custom};
        }
        ServerUrls serverUrls = new ServerUrls(urls);
        // Preview presenters get neither a registry nor start(); without a view or a holder, the
        // presenter is started instead.
        if (!(presenter instanceof PreviewPresenter)) {
            if (presenter.view != null) {
                Holder holder = presenter.holder;
                if (holder != null) {
                    holder.urls = serverUrls;
                    Registry.Builder builder = new Registry.Builder();
                    StateSupplier defaultState = StateSupplier.DEFAULT;
                    StateSupplier primaryState = StateSupplier.PRIMARY;
                    Destination.Kind kind = Destination.Kind.PRIMARY;
                    Destination.Target target = new Destination.Target(primaryState, kind);
                    builder.mapping = new Mapping(defaultState, target);
                    // Entries are chosen by ordinal: ordinal 0 adds one UrlEntry per URL set and
                    // continues past the shared add below, ordinals 1 to 4 each add one entry with
                    // a fixed supplier, and any further type adds nothing.
                    for (ServerUrls.Type type : ServerUrls.Type.values()) {
                        Entry entry;
                        Supplier supplier;
                        switch (type.ordinal()) {
                            case 0:
                                String[][] configured = serverUrls.urls;
                                if (configured != null) {
                                    // The default action is set only when URL sets exist.
                                    builder.defaultSupplier = ActionSupplier.DEFAULT_ACTION;
                                    for (String[] url : configured) {
                                        builder.add(new UrlEntry(type, url), new UrlSupplier(url, 1));
                                    }
                                }
                                continue;
                            case 1:
                                entry = new Entry(type, 1);
                                supplier = DialogSupplier.URL_DIALOG;
                                break;
                            case 2:
                                entry = new Entry(type, 2);
                                supplier = StateSupplier.SERVER_STATE;
                                break;
                            case 3:
                                entry = new Entry(type, 3);
                                supplier = ActionSupplier.SERVER_ACTION;
                                break;
                            case 4:
                                // Unlike the cases above, this entry's number is 0, not the type's
                                // ordinal.
                                entry = new Entry(type, 0);
                                supplier = DialogSupplier.SERVER_DIALOG;
                                break;
                            default:
                                continue;
                        }
                        builder.add(entry, supplier);
                    }
                    Store store = holder.store;
                    Registry registry = builder.build();
                    // Marks the store updated and publishes the registry; returning here means the
                    // presenter is not started on this path.
                    store.updated = true;
                    store.current.set(registry);
                    return;
                }
            }
            presenter.start();
        }
    }

    @Override
    public Presenter<Destination, ? extends Model, ? extends Event> createPresenter(Context context) {
        Data data = view().data;
        bindData(data);
        return presenter;
    }

    public abstract void bindData(Data data);

    /** The screen's title (the order details show the order's). */
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    /** The texts of support mail, from the app's resources. */
    public app.resources.Strings getStrings() {
        Data data = view().data;
        // When the view data is not an AppComponent, Strings gets a null context.
        return new app.resources.Strings(data instanceof app.di.AppComponent ? ((app.di.AppComponent) data).host.viewModelOwner().context : null);
    }

    public TPresenter presenter;

    public PresentedScreen(Factory<ScreenState, ScreenAction> factory) {
        super(factory);
    }

    /**
     * TrackerConsumer switches on these ordinals: EXIT asks the tracker for state 4 and the others
     * for state 1, so reordering the constants changes that mapping.
     */
    public enum ExitMode {
        NONE,
        BACK,
        EXIT,
        PICKUP_LOCATION
    }
}
