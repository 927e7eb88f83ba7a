/*
 * Tracks the current order and the order list on the data service. The constructor creates two
 * publish subjects, then registers a handler that is given this store and a topic listener built
 * on selectionSubject. Order lists are mapped with ItemListMapper on each emission, and the order
 * map comes straight from the service. Clearing the stream and selecting an order are requests
 * whose errors, when accepted by the given predicates, become plain completion.
 */
package app.repository;

import app.checkout.RideFunctions;
import app.connection.MappingFunction;
import app.mapping.ItemListMapper;
import app.payment.api.OrderStreamApi;
import app.rx.mapping.FunctionSwitch;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

import messages.ClearOrdersRequest;
import messages.OrderListMessage;
import messages.SelectOrderRequest;
import messages.Topic;

import model.DeviceId;
import model.ProfileKey;
import model.Query;

import lists.ListState;

import payment.PaymentMapper;

import relays.SubjectRelay;

import store.DataService;

import util.Pair;

public class CountrySelectionStore implements OrderStreamApi {
    public final ItemListMapper mapper;
    public final Subject<OrderListMessage> codesSubject;
    public final Subject<DeviceId> selectionSubject;
    public final DataService service;
    
    public CountrySelectionStore(final DataService service) {
        this.codesSubject = io.reactivex.subjects.PublishSubject.<OrderListMessage>create();
        this.selectionSubject = io.reactivex.subjects.PublishSubject.<DeviceId>create();
        this.service = service;
        this.mapper = new ItemListMapper();
        // Registered only after every field is set, because the handler is given this store while
        // it is still being built.
        service.addHandler(317, new MappingFunction(this));
        service.listen(Topic.RADAR_DRIVER, new SubjectRelay(this.selectionSubject, 4));
    }
    
    @Override
    public Observable<DeviceId> observeCurrentOrder() {
        // Hands out the publish subject itself, so callers receive only ids that arrive after they
        // subscribe.
        return this.selectionSubject;
    }
    
    @Override
    public Observable<List<ListState>> observeOrderList() {
        final Observable codes = this.codesSubject;
        return codes.map(new PaymentMapper(this.mapper));
    }
    
    @Override
    public Observable<Pair<DeviceId, Query>> observeOrderMap() {
        return this.service.orderMap();
    }
    
    @Override
    public Completable clearOrderStream() {
        return this.service.perform(new ClearOrdersRequest()).onErrorComplete(RideFunctions.EXIT_VALUE);
    }
    
    @Override
    public Completable selectOrder(final ProfileKey profileKey) {
        // Errors accepted by CANCELLED_OR_SKIPPED become completion; any other error still fails
        // the returned Completable.
        return this.service.perform(new SelectOrderRequest(profileKey)).onErrorComplete(FunctionSwitch.CANCELLED_OR_SKIPPED);
    }
}
