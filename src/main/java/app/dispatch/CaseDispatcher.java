/*
 * Turns one upstream value into a result for many unrelated reactive pipelines, choosing the
 * behavior by a case number fixed when the object is built. Each constructor overload stores a
 * receiver, an argument and its case number, and apply() casts them back and runs the matching
 * branch against the incoming value. The object keeps no other state, so every branch is pure
 * apart from side effects on its receiver. Case 2 builds a case 3 instance inside its pipeline, so
 * fetching campaigns for an installation id flows from the first branch into the second.
 */
package app.dispatch;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.geo.GeoResult;

import base.BasePresenter;
import base.LoggingConsumer;
import base.RequestCallbacks;

import cache.EnumCache;

import com.google.protobuf.GeneratedMessageLite;

import commands.PaymentPoller;
import commands.SaveNearbyPlace;

import comparators.DistanceComparator;

import config.SdkConfigState;

import app.connection.ConnectionLoop;
import app.connection.ConnectionJob;
import app.connection.ConnectionKeySupplier;
import connection.RequestExecutor;

import consumers.StreamConsumer;

import core.AppContext;

import download.ConfigDownloader;

import errors.JsonException;

import facades.PaymentFacadeKey;

import holders.ValueHolder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import limits.ExpiryPolicy;

import location.GeocodingService;
import location.PlaceDetailsService;
import location.RouteService;

import messages.EventConsumer;
import messages.FailureHandler;
import messages.LoaderCallback;
import messages.LoaderHandler;
import messages.MessageManager;
import messages.ResultHandler;

import model.AddressInfo;
import model.AppInfo;
import model.FeeInfo;
import model.GeoPoint;
import model.NearbyPlace;
import model.PlaceKind;
import model.PointItem;
import model.PointType;
import model.Position;
import model.ServiceProvider;
import model.ServiceType;

import network.ApiService;
import network.HttpLogWriter;

import payment.PaymentResult;
import payment.PaymentState;

import places.NearbyPlaceRepository;
import places.PlaceBuffer;

import placedata.PlaceRef;

import app.update.AppUpdater;
import platform.PhoneVerifier;
import platform.PlacesLoader;
import platform.UpdateCheck;

import protocol.AddCardInfo;
import protocol.DownloadConfigRequest;
import protocol.NearbyPlaceData;
import protocol.PollPaymentStatusResponse;
import protocol.TokenAddCardInfo;

import messages.CampaignBatch;
import messages.CampaignImpression;
import messages.FetchRequest;
import messages.ImpressionList;

import data.Query;

import requests.DefaultRequester;
import requests.FirebaseRequester;
import requests.Requester;

import routes.RouteBuilder;

import routing.RouteFinder;

import screens.AddCardPresenter;
import app.checkout.AddressPresenter;
import screens.MapPresenter;

import search.QueryExecutor;

import sorting.PlaceSorter;

import streams.StreamDecoder;
import streams.StreamRequest;

import updates.CompletedValue;
import updates.StatusReporter;
import updates.UpdateType;

import util.Clock;
import util.GeoUtils;
import util.Pair;
import util.Strings;
import util.Throwables;

import verification.VerificationTask;

import versions.UpdateInfo;

import wallet.PaymentToken;

/**
 * One function object serves many reactive pipelines. The constructor overload picks caseId,
 * receiver and argument are fixed at construction, and apply() gets the upstream value as input. The
 * casts in each case must match the overload that set caseId, or apply() throws
 * ClassCastException.
 */
public final class CaseDispatcher implements io.reactivex.functions.Function {
    /**
     * Object whose fields or methods the selected branch uses, typed by the constructor that set
     * caseId and cast back inside apply().
     */
    public final Object receiver;
    /**
     * Second fixed value for the branch, paired with receiver; its real type also depends on
     * caseId.
     */
    public final Object argument;
    /**
     * Branch selector, assigned exactly once per constructor, so a given instance always runs the
     * same branch of apply().
     */
    public final int caseId;

    /**
     * Case 0: records one more seen campaign impression in the store.
     */
    public CaseDispatcher(ItemCache store, CampaignImpression impression) {
        this.caseId = 0;
        this.receiver = store;
        this.argument = impression;
    }

    /**
     * Case 1: drops impressions whose campaign ids are in the given set.
     */
    public CaseDispatcher(ItemCache store, HashSet campaignIds) {
        this.caseId = 1;
        this.receiver = store;
        this.argument = campaignIds;
    }

    /**
     * Case 2: input is the current impression list; the Maybe supplies the installation id.
     */
    public CaseDispatcher(InAppService manager, Maybe cachedResponse) {
        this.caseId = 2;
        this.receiver = manager;
        this.argument = cachedResponse;
    }

    /**
     * Case 3: input is the installation id; this is the instance that case 2 maps ids through.
     */
    public CaseDispatcher(InAppService manager, ImpressionList impressions) {
        this.caseId = 3;
        this.receiver = manager;
        this.argument = impressions;
    }

    /**
     * Case 4: input is the current counter for the limit's key.
     */
    public CaseDispatcher(CounterState limits, ExpiryPolicy limit) {
        this.caseId = 4;
        this.receiver = limits;
        this.argument = limit;
    }

    public CaseDispatcher(MessageManager manager, String screenClass) {
        this.caseId = 5;
        this.receiver = manager;
        this.argument = screenClass;
    }

    public CaseDispatcher(MessageManager.RequestLoader loader, String screenClass) {
        this.caseId = 6;
        this.receiver = loader;
        this.argument = screenClass;
    }

    public CaseDispatcher(GeocodingService service, GeoPoint point) {
        this.caseId = 7;
        this.receiver = service;
        this.argument = point;
    }

    public CaseDispatcher(PlaceDetailsService service, NearbyPlace place) {
        this.caseId = 8;
        this.receiver = service;
        this.argument = place;
    }

    public CaseDispatcher(HttpLogWriter writer, Throwable original) {
        this.caseId = 9;
        this.receiver = writer;
        this.argument = original;
    }

    public CaseDispatcher(StatusReporter reporter, String value) {
        this.caseId = 10;
        this.receiver = reporter;
        this.argument = value;
    }

    public CaseDispatcher(ConnectionLoop loop, Function handler) {
        this.caseId = 11;
        this.receiver = loop;
        this.argument = handler;
    }

    public CaseDispatcher(RequestExecutor executor, Supplier errorHandler) {
        this.caseId = 12;
        this.receiver = executor;
        this.argument = errorHandler;
    }

    public CaseDispatcher(PhoneVerifier verifier, String internationalNumber) {
        this.caseId = 13;
        this.receiver = verifier;
        this.argument = internationalNumber;
    }

    public CaseDispatcher(AppUpdater updater, UpdateType updateType) {
        this.caseId = 14;
        this.receiver = updater;
        this.argument = updateType;
    }

    public CaseDispatcher(PlacesLoader loader, NearbyPlace place) {
        this.caseId = 15;
        this.receiver = loader;
        this.argument = place;
    }

    /**
     * Case 16: the supplier is invoked on each apply() to get the enum values to search.
     */
    public CaseDispatcher(kotlin.jvm.functions.Function0 enumsSupplier, String key) {
        this.caseId = 16;
        this.receiver = enumsSupplier;
        this.argument = key;
    }

    public CaseDispatcher(RouteBuilder builder, RouteService routeService) {
        this.caseId = 17;
        this.receiver = builder;
        this.argument = routeService;
    }

    public CaseDispatcher(StreamDecoder decoder, StreamRequest request) {
        this.caseId = 18;
        this.receiver = decoder;
        this.argument = request;
    }

    public CaseDispatcher(ConfigDownloader downloader, DownloadConfigRequest request) {
        this.caseId = 19;
        this.receiver = downloader;
        this.argument = request;
    }

    public CaseDispatcher(NearbyPlaceRepository repository, Position position) {
        this.caseId = 20;
        this.receiver = repository;
        this.argument = position;
    }

    public CaseDispatcher(MapPresenter presenter, Clock clock) {
        this.caseId = 21;
        this.receiver = presenter;
        this.argument = clock;
    }

    public CaseDispatcher(AddressPresenter presenter, GeoResult result) {
        this.caseId = 22;
        this.receiver = presenter;
        this.argument = result;
    }

    public CaseDispatcher(AddCardPresenter presenter, String cardId) {
        this.caseId = 23;
        this.receiver = presenter;
        this.argument = cardId;
    }

    public CaseDispatcher(ServiceType type, PaymentToken token) {
        this.caseId = 24;
        this.receiver = type;
        this.argument = token;
    }

    public CaseDispatcher(QueryExecutor executor, Query query) {
        this.caseId = 25;
        this.receiver = executor;
        this.argument = query;
    }

    public CaseDispatcher(PaymentPoller poller, PaymentState state) {
        this.caseId = 26;
        this.receiver = poller;
        this.argument = state;
    }

    /**
     * Case 27 has no branch of its own and is served by default.
     */
    public CaseDispatcher(PlaceSorter sorter, Position from) {
        this.caseId = 27;
        this.receiver = sorter;
        this.argument = from;
    }

    public CaseDispatcher(model.DeviceId account, app.entry.EventType type) {
        this.caseId = 28;
        this.receiver = account;
        this.argument = type;
    }

    public CaseDispatcher(app.sync.SyncController controller, app.model.SyncState state) {
        this.caseId = 29;
        this.receiver = controller;
        this.argument = state;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object input) throws Exception {
        // caseId never changes after construction. Ids 0 to 26, 28 and 29 have their own branch,
        // and 27 (and any other value) lands in default.
        switch (this.caseId) {
            case 0: {
                ItemCache store = (ItemCache) this.receiver;
                CampaignImpression impression = (CampaignImpression) this.argument;
                ImpressionList impressions = (ImpressionList) input;
                // Builds a copy through toBuilder(), so the input list stays unchanged and the
                // appended impression exists only in the new list.
                ImpressionList.Builder builder = impressions.toBuilder();
                builder.addAlreadySeenCampaigns(impression);
                ImpressionList updated = builder.build();
                // The in-memory copy is replaced only after the storage write completes, so a
                // failed write leaves the cached list as it was.
                return store.storage.write(updated).doOnComplete(() -> store.storeItem(updated));
            }
            case 1: {
                ItemCache store = (ItemCache) this.receiver;
                HashSet campaignIds = (HashSet) this.argument;
                ImpressionList existing = (ImpressionList) input;
                s7.Logging.logd("Existing impressions: " + existing.toString());
                ImpressionList.Builder builder = ImpressionList.newBuilder();
                // Keeps the original order and removes every entry whose campaign id is in the
                // set, e.g. ids {b} applied to [a, b, c] gives [a, c].
                for (CampaignImpression impression : existing.getAlreadySeenCampaignsList()) {
                    if (!campaignIds.contains(impression.getCampaignId())) {
                        builder.addAlreadySeenCampaigns(impression);
                    }
                }
                ImpressionList cleared = builder.build();
                s7.Logging.logd("New cleared impression list: " + cleared.toString());
                return store.storage.write(cleared).doOnComplete(() -> store.storeItem(cleared));
            }
            case 2: {
                InAppService manager = (InAppService) this.receiver;
                Maybe cachedResponse = (Maybe) this.argument;
                ImpressionList impressions = (ImpressionList) input;
                Maybe result;
                // With automatic data collection off, the service is not contacted. The value from
                // an expired empty batch is emitted instead.
                if (!manager.session.isEnabled()) {
                    s7.Logging.logi("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    // An expiration of 1 ms after the epoch is already in the past, so the emitted
                    // batch counts as expired as soon as it is checked.
                    CampaignBatch expiringResponse = CampaignBatch.newBuilder().setExpirationEpochTimestampMillis(1L).build();
                    result = Maybe.just(expiringResponse);
                } else {
                    // Empty ids are filtered out, so the service is asked only for a non-empty
                    // installation id, and the fetch itself runs through a case 3 dispatcher.
                    Maybe fetched = cachedResponse.filter(id -> !TextUtils.isEmpty((String) id)).map(new CaseDispatcher(manager, impressions));
                    CampaignBatch expiringResponse = CampaignBatch.newBuilder().setExpirationEpochTimestampMillis(1L).build();
                    // An empty source, from a missing or empty id, falls back to the expired
                    // batch, and every emitted batch passes through the logging and both
                    // impression consumers.
                    Maybe handled = fetched.switchIfEmpty(Maybe.just(expiringResponse))
                            .doOnSuccess(LogConsumer.FETCH_BACKEND_LOG).doOnSuccess(new ImpressionConsumer(manager, 0)).doOnSuccess(new ImpressionConsumer(manager, 1));
                    // Any fetch error is logged and then swallowed into an empty Maybe, so
                    // downstream never sees the failure.
                    result = handled.doOnError(ErrorLogger.FETCH_ERROR).onErrorResumeNext(Maybe.empty());
                }
                return result;
            }
            case 3: {
                InAppService manager = (InAppService) this.receiver;
                ImpressionList impressions = (ImpressionList) this.argument;
                String installationId = (String) input;
                DataStore apiClient = manager.api;
                s7.Logging.logi("Fetching campaigns from service.");
                android.content.Context context = manager.storageClient.application;
                // Both Play services exceptions are printed and ignored, so the fetch still goes
                // ahead when the security provider cannot be installed.
                try {
                    com.google.android.gms.security.ProviderInstaller.installIfNeeded(context);
                } catch (com.google.android.gms.common.GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                FetchRequest.Builder requestBuilder = FetchRequest.newBuilder();
                String projectId = manager.server.projectNumber;
                requestBuilder.setProjectNumber(projectId);
                // Sends the already seen campaigns so the service can take them into account.
                List<CampaignImpression> impressionList = impressions.getAlreadySeenCampaignsList();
                requestBuilder.addAllAlreadySeenCampaigns(impressionList);
                String versionName;
                // A missing package leaves versionName null, and the empty check below then leaves
                // the app version unset on the request.
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                    versionName = null;
                }
                if (!TextUtils.isEmpty(versionName)) {
                    requestBuilder.setAppVersion(versionName);
                }
                requestBuilder.setInstallationId(installationId);
                FetchRequest request = requestBuilder.build();
                CampaignBatch campaigns = apiClient.fetch(request);
                long expiration = campaigns.getExpirationEpochTimestampMillis();
                long now = manager.clock.now();
                // The expiration is kept only when it lies between one minute and three days from
                // now, e.g. now + 2 hours is returned unchanged.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    long checkedExpiration = campaigns.getExpirationEpochTimestampMillis();
                    long checkedNow = manager.clock.now();
                    if (checkedExpiration <= TimeUnit.DAYS.toMillis(3L) + checkedNow) {
                        return campaigns;
                    }
                }
                // Out-of-range expirations are replaced by now plus one day: with now = 0, an
                // expiration of 30,000 ms or of 4 days becomes 86,400,000 ms.
                CampaignBatch.Builder responseBuilder = campaigns.toBuilder();
                long current = manager.clock.now();
                long fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + current;
                responseBuilder.setExpirationEpochTimestampMillis(fallbackExpiration);
                campaigns = responseBuilder.build();
                return campaigns;
            }
            case 4: {
                CounterState limits = (CounterState) this.receiver;
                ExpiryPolicy limit = (ExpiryPolicy) this.argument;
                TimedCounter counter = (TimedCounter) input;
                // bumps the counter stored under the limit's key
                TimedCounter.Builder counterBuilder = counter.toBuilder();
                // The value is cleared and then set to the old value plus one, e.g. 4 becomes 5,
                // and the other fields come from the copied counter.
                counterBuilder.clearValue();
                long value = counter.getValue() + 1L;
                counterBuilder.setValue(value);
                TimedCounter updated = counterBuilder.build();
                CounterState.Builder limitsBuilder = limits.toBuilder();
                String key = limit.getKey();
                // A null key throws NullPointerException here instead of storing a counter under
                // null.
                Objects.requireNonNull(key);
                // putLimits replaces any counter already stored under the key, so one key keeps
                // one counter.
                limitsBuilder.putLimits(key, updated);
                return limitsBuilder.build();
            }
            case 5: {
                MessageManager manager = (MessageManager) this.receiver;
                String screenClass = (String) this.argument;
                AppInfo appInfo = (AppInfo) input;
                // The screen class is stored on the manager before its requester is replaced
                // below.
                manager.screenClass = screenClass;
                boolean firebaseEnabled = appInfo.providers.contains(ServiceProvider.FIREBASE);
                AppContext appContext = manager.appContext;
                ResultHandler resultHandler = new ResultHandler(manager);
                FailureHandler failureHandler = new FailureHandler(manager);
                Requester requester = null;
                // The FIREBASE-backed requester is used only when the app lists that provider and
                // the service provider yields an ApiService; every other path ends with
                // DefaultRequester.
                if (firebaseEnabled) {
                    ApiService apiService = appContext.services.apiServiceProvider.get();
                    Clock clock = appContext.clock;
                    if (apiService != null) {
                        requester = new FirebaseRequester(apiService, clock, resultHandler, new RequestCallbacks(resultHandler, failureHandler));
                    }
                }
                if (requester == null) {
                    requester = new DefaultRequester(resultHandler, failureHandler);
                }
                manager.requester = requester;
                // The event subscription is added to the manager's disposables, so it can later be
                // disposed together with the manager's other subscriptions.
                Disposable[] disposables = {requester.events().subscribe(new EventConsumer(manager, 3))};
                manager.disposables.addAll(disposables);
                Requester current = manager.requester;
                // Copies the manager's callback onto the new requester before it is emitted
                // downstream.
                current.callback = manager.callback;
                return current;
            }
            case 6: {
                MessageManager.RequestLoader loader = (MessageManager.RequestLoader) this.receiver;
                String screenClass = (String) this.argument;
                Requester cachedRequester = (Requester) input;
                // The success and error callbacks run on the thread the request emits on, while
                // the finally callback runs after the hop to the manager's scheduler.
                return cachedRequester.request(screenClass).doOnSuccess(new LoaderCallback(loader, 0)).doOnError(new LoaderHandler(loader, 0))
                        .doOnSubscribe(new LoaderCallback(loader, 1)).observeOn(loader.this$0.scheduler).doFinally(new LoaderHandler(loader, 1));
            }
            case 7: {
                GeocodingService service = (GeocodingService) this.receiver;
                GeoPoint point = (GeoPoint) this.argument;
                // Input is the failure of the first geocoding attempt; the branch logs it and
                // resumes with the fallback geocoder for the same point.
                Throwable error = (Throwable) input;
                service.logger.warn(error, "Error on geocoding.");
                return service.fallbackGeocoder.geocode(point);
            }
            case 8: {
                PlaceDetailsService service = (PlaceDetailsService) this.receiver;
                NearbyPlace place = (NearbyPlace) this.argument;
                // Input is the failure of the first details lookup; the branch logs it and retries
                // through the platform loader for the same place.
                Throwable error = (Throwable) input;
                service.logger.warn(error, "Error on obtain nearby place details (" + place + ")");
                return service.platformLoader().loadDetails(place);
            }
            case 9: {
                HttpLogWriter writer = (HttpLogWriter) this.receiver;
                Throwable original = (Throwable) this.argument;
                Throwable error = (Throwable) input;
                Single result;
                // Only JsonException is turned into a value: a hand-built JSON string with the
                // message, its stack trace and the original stack trace, each passed through the
                // writer's escape.
                if (error instanceof JsonException) {
                    // A null original exception gives a null trace, which is passed to escape like
                    // any other value.
                    String originalTrace = original != null ? Throwables.stackTrace(original) : null;
                    String trace = Throwables.stackTrace(error);
                    result = Single.just("{\"EXCEPTION\":\"JSONException\",\"TEXT\":\"Error occurred in HttpLogWriter while creating json.\",\"MESSAGE\":\""
                            + writer.escape(error.getMessage()) + "\",\"STACK_TRACE\":\"" + writer.escape(trace)
                            + "\",\"ORIGINAL_STACK_TRACE\":\"" + writer.escape(originalTrace) + "\"}");
                } else {
                    // Any other error is re-emitted unchanged, so only JSON building failures are
                    // recovered.
                    result = Single.error(error);
                }
                return result;
            }
            case 10: {
                StatusReporter reporter = (StatusReporter) this.receiver;
                String value = (String) this.argument;
                Throwable error = (Throwable) input;
                Completable report = reporter.report(value);
                // Completion maps to CompletedValue.INSTANCE, and a failed report is logged and
                // replaced by the FAILED status, so the result Single never errors.
                return report.toSingle(CompletedValue.INSTANCE)
                        .doOnError(ErrorLogger.FAIL_LOG).onErrorReturnItem(AppUpdater.UpdateStatus.FAILED);
            }
            case 11: {
                ConnectionLoop loop = (ConnectionLoop) this.receiver;
                Function handler = (Function) this.argument;
                ConnectionJob job = (ConnectionJob) input;
                CompletableSource result;
                // While a pending subject exists, urgent jobs are forwarded to it and non-urgent
                // jobs are dropped; either way the result completes at once.
                if (loop.pendingSubject != null) {
                    loop.logger.trace("Connection loop {} forwarding job: {}", new ConnectionKeySupplier(loop, job, 0));
                    if (job.isUrgent()) {
                        loop.pendingSubject.onNext(job);
                    }
                    result = Completable.complete();
                } else {
                    loop.logger.trace("Connection loop {} handling job: {}", new ConnectionKeySupplier(loop, job, 1));
                    // Without a pending subject the job runs through the handler, whose result
                    // must be a CompletableSource or the cast fails.
                    result = (CompletableSource) handler.apply(job);
                }
                return result;
            }
            case 12: {
                RequestExecutor executor = (RequestExecutor) this.receiver;
                Supplier errorHandler = (Supplier) this.argument;
                Throwable error = (Throwable) input;
                // The supplier is read at the moment of the error, so the handler it returns
                // reflects that time and not construction time.
                return executor.handleError(errorHandler.get(), error);
            }
            case 13: {
                PhoneVerifier verifier = (PhoneVerifier) this.receiver;
                String internationalNumber = (String) this.argument;
                Activity activity = (Activity) input;
                VerificationTask task = new VerificationTask(verifier, internationalNumber, activity);
                // The task decides when the Single emits, and nothing runs until something
                // subscribes.
                return Single.create(task);
            }
            case 14: {
                AppUpdater updater = (AppUpdater) this.receiver;
                UpdateType updateType = (UpdateType) this.argument;
                UpdateInfo info = (UpdateInfo) input;
                // True only for REQUIRED; any other update type gives a non-required check.
                boolean required = updateType == UpdateType.REQUIRED;
                UpdateCheck check = new UpdateCheck(info, updater, required);
                // The check runs as a callable only when the Single is subscribed.
                return Single.fromCallable(check);
            }
            case 15: {
                PlacesLoader loader = (PlacesLoader) this.receiver;
                NearbyPlace place = (NearbyPlace) this.argument;
                PlaceBuffer buffer = (PlaceBuffer) input;
                try {
                    // Only the first buffer entry is used and converted into place data with its
                    // id, name, address and coordinates.
                    PlaceRef first = (PlaceRef) buffer.get(0);
                    return new NearbyPlaceData(first.getId(), first.getName(), first.getAddress(), new GeoPoint(first.getLatitude(), first.getLongitude()));
                } catch (Exception e) {
                    // Any exception while reading the entry is logged and rethrown wrapped with
                    // the nearby place id.
                    loader.logger.error(e, "Error on loading place details on android platform for nearby place " + place.id);
                    throw new Exception("Error on loading place details on android platform for nearby place "
                            + place.id, e);
                } finally {
                    // The buffer is released on success and on failure, after the return value or
                    // exception has been produced.
                    buffer.release();
                }
            }
            case 16: {
                kotlin.jvm.functions.Function0 enumsSupplier = (kotlin.jvm.functions.Function0) this.receiver;
                String key = (String) this.argument;
                String cachedValue = (String) input;
                EnumCache.CachedEnum[] values = (EnumCache.CachedEnum[]) enumsSupplier.invoke();
                EnumCache.CachedEnum found = null;
                int length = values.length;
                int index = 0;
                // Linear scan that stops at the first entry whose id equals the cached value.
                while (index < length) {
                    EnumCache.CachedEnum value = values[index];
                    index++;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(value.getId(), cachedValue)) {
                        found = value;
                        break;
                    }
                }
                Maybe result;
                // A cached value that matches no id yields an empty Maybe, so the caller falls
                // back to other sources rather than failing.
                if (found != null) {
                    EnumCache.LOGGER.debug("Enum " + key + " state from cache: " + found.getId());
                    result = Maybe.just(found);
                } else {
                    result = Maybe.empty();
                }
                return result;
            }
            case 17: {
                RouteBuilder builder = (RouteBuilder) this.receiver;
                RouteService routeService = (RouteService) this.argument;
                Pair pair = (Pair) input;
                // The pair holds the route points first and a Long second, which is passed to the
                // route service.
                List routePoints = (List) pair.first;
                Iterator iterator = routePoints.iterator();
                boolean hasNullPoint = false;
                // A single null point logs an error and stops the scan; the route is then not
                // built.
                while (iterator.hasNext()) {
                    if ((GeoPoint) iterator.next() == null) {
                        builder.logger.error(new IllegalArgumentException("Null point in route."), "Points = " + routePoints);
                        hasNullPoint = true;
                        break;
                    }
                }
                boolean buildRoute = false;
                if (!hasNullPoint) {
                    // Two points less than 100 apart by GeoUtils.distance give no route, while
                    // three or more points are always routed whatever their spacing.
                    if (routePoints.size() == 2 && GeoUtils.distance((GeoPoint) routePoints.get(0), (GeoPoint) routePoints.get(1)) < 100.0F) {
                        builder.logger.info("Route distance less then min value.");
                    } else if (routePoints.size() > 1) {
                        buildRoute = true;
                    }
                }
                // Route errors become an empty list, so the Observable always emits exactly one
                // list.
                return buildRoute ? routeService.route(routePoints, ((Long) pair.second).longValue()).onErrorReturnItem(Collections.emptyList()).toObservable()
                        : Observable.just(Collections.emptyList());
            }
            case 18: {
                StreamDecoder decoder = (StreamDecoder) this.receiver;
                StreamRequest request = (StreamRequest) this.argument;
                Observable decoded = decoder.decode(input);
                // StreamConsumer sees each decoded item.
                StreamConsumer consumer = new StreamConsumer(decoder, request);
                // Concatenating with never() keeps the stream open after the decoded items
                // complete, though an error from decoding still ends it.
                return Observable.concat(decoded.doOnNext(consumer),
                        Observable.never());
            }
            case 19: {
                ConfigDownloader downloader = (ConfigDownloader) this.receiver;
                DownloadConfigRequest downloadConfigRequest = (DownloadConfigRequest) this.argument;
                Optional optionalSdkConfigState = (Optional) input;
                SdkConfigState state = null;
                if (optionalSdkConfigState.isPresent()) {
                    state = (SdkConfigState) optionalSdkConfigState.get();
                }
                Maybe result;
                // Fails only when all three hold: a non-positive version, no forced download, and
                // no stored state with a non-empty config id.
                if (downloadConfigRequest.version <= 0L && !downloader.forceDownload
                        && (state == null || !Strings.isNotEmpty(state.configId))) {
                    result = Maybe.error(ConfigDownloader.UNAVAILABLE_DOWNLOAD_CONFIG_ENTRY);
                } else {
                    // Otherwise the state, which may be null when the Optional was empty, travels
                    // on with the request.
                    Pair pair = new Pair<>(state, downloadConfigRequest);
                    result = Maybe.just(pair);
                }
                return result;
            }
            case 20: {
                NearbyPlaceRepository repository = (NearbyPlaceRepository) this.receiver;
                Position position = (Position) this.argument;
                NearbyPlaceData nearbyPlace = (NearbyPlaceData) input;
                Completable saved = repository.storage.execute(new SaveNearbyPlace(position, nearbyPlace));
                com.multibrains.core.log.Logger logger = NearbyPlaceRepository.LOGGER;
                // A failed save is logged and then ignored, so the place data is emitted either
                // way.
                return saved.doOnError(new LoggingConsumer(logger, 10)).onErrorComplete().toSingleDefault(nearbyPlace);
            }
            case 21: {
                MapPresenter presenter = (MapPresenter) this.receiver;
                Clock clock = (Clock) this.argument;
                Position position = (Position) input;
                ValueHolder holder = presenter.routeHolder;
                GeoPoint point = GeoUtils.toGeoPoint(position);
                long time = clock.now();
                // The holder's value must be a RouteFinder; the search uses the position converted
                // to a point and the clock's current time.
                return ((RouteFinder) holder.value).find(point, time).toObservable();
            }
            case 22: {
                AddressPresenter presenter = (AddressPresenter) this.receiver;
                GeoResult result = (GeoResult) this.argument;
                AddressInfo info = (AddressInfo) input;
                // The item title comes from the geocode result's place name, while its location
                // and address come from the address info.
                String name = result.place.name;
                PointItem item = new PointItem(PointType.ADDRESS_POINT);
                item.info = info;
                item.title = name;
                // The marker and the profile both use the same address location.
                item.marker = GeoUtils.createMarker(info.location, 0.0F, PlaceKind.ADDRESS);
                item.profile = new model.ProfileData(info.location);
                item.profile.address = info.address;
                return item;
            }
            case 23: {
                BasePresenter presenter = (AddCardPresenter) this.receiver;
                String cardId = (String) this.argument;
                AddCardInfo addCardInfo = (AddCardInfo) input;
                Maybe result;
                // Only token card info is supported, and it adds the card under the given id; any
                // other subtype yields an error Maybe and adds nothing.
                if (addCardInfo instanceof TokenAddCardInfo) {
                    TokenAddCardInfo tokenInfo = (TokenAddCardInfo) addCardInfo;
                    result = Maybe.just(presenter.appContext.services.cardServiceProvider.get().addCard(cardId, tokenInfo.token));
                } else {
                    RuntimeException error = new RuntimeException("Unknown type of addCardInfo: " + addCardInfo.toString());
                    result = Maybe.error(error);
                }
                return result;
            }
            case 24: {
                ServiceType type = (ServiceType) this.receiver;
                PaymentToken token = (PaymentToken) this.argument;
                Map selectedPaymentFacades = (Map) input;
                // The key pairs the service type with the payment token, and a missing entry gives
                // an empty map instead of null.
                Map map = (Map) selectedPaymentFacades.get(new PaymentFacadeKey(type, token));
                return map == null ? Collections.emptyMap() : map;
            }
            case 25: {
                QueryExecutor executor = (QueryExecutor) this.receiver;
                Query query = (Query) this.argument;
                Query user = (Query) input;
                // The fixed query is the one executed; the upstream value is only the signal to
                // run it.
                return executor.execute(query);
            }
            case 26: {
                PaymentPoller poller = (PaymentPoller) this.receiver;
                PaymentState state = (PaymentState) this.argument;
                PollPaymentStatusResponse pollPaymentStatusResponse = (PollPaymentStatusResponse) input;
                Maybe result;
                // A completed status stops the poller and emits nothing.
                if (pollPaymentStatusResponse.completed) {
                    poller.stop();
                    result = Maybe.empty();
                } else {
                    FeeInfo feeInfo;
                    // A fee is reported only when it is flagged and its info is present; a flagged
                    // fee with null info is treated as FAILED.
                    if (pollPaymentStatusResponse.feeRequired && (feeInfo = pollPaymentStatusResponse.feeInfo) != null) {
                        // The fee info is stored on the shared payment state so later steps can
                        // read it after CONFIRM_FEE_REQUIRED.
                        state.feeInfo = feeInfo;
                        result = Maybe.just(PaymentResult.CONFIRM_FEE_REQUIRED);
                    } else {
                        result = Maybe.just(PaymentResult.FAILED);
                    }
                }
                return result;
            }
            case 28: {
                // EventCache.loadHistory: the months of one account's events of one type, or none.
                Map history = (Map) ((Map) input).get(new app.cache.CacheKey((model.DeviceId) this.receiver, (app.entry.EventType) this.argument));
                return history == null ? Collections.emptyMap() : history;
            }
            case 29: {
                // SyncController.request: a synced item moves on with the requested state; no item is EMPTY_ERROR.
                Optional synced = (Optional) input;
                return synced.isPresent() ? Maybe.just(new Pair<>(synced.get(), (app.model.SyncState) this.argument))
                        : Maybe.error(app.sync.SyncController.EMPTY_ERROR);
            }
            default: {
                PlaceSorter sorter = (PlaceSorter) this.receiver;
                Position from = (Position) this.argument;
                List places = (List) input;
                GeoPoint point = GeoUtils.toGeoPoint(from);
                // Sorting a copy leaves the input list untouched, and the returned list is ordered
                // by the comparator relative to the start position.
                ArrayList sorted = new ArrayList<>(places);
                sorted.sort(new DistanceComparator(point, 1));
                return sorted;
            }
        }
    }
}
