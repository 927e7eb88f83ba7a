/*
 * RxJava Function bound to an OrderFlowPresenter. Kind 0 checks a PriceBreakdown and passes it to
 * the presenter's interactor for a trip-availability check, returning a Single. Any other kind
 * ignores its input. It builds a list of trip views from the presenter's rideData, which it reads
 * fresh on each call, so the result reflects the rides and offerMap held at that moment.
 */
package app.checkout;

import api.Ride;
import data.PriceLine;
import data.PriceBreakdown;
import io.reactivex.functions.Function;


import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mappers.Mappers;
import offers.OfferMappers;
import rides.RideData;
import rules.RideRules;
import trips.TripMappers;
import util.Predicates;
import wallet.WalletInteractor;

public final class TripMapper implements Function {
    public final int kind;
    public final OrderFlowPresenter target;
    public TripMapper(OrderFlowPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0:
                PriceBreakdown params = (PriceBreakdown) it;
                List<PriceLine> trips = params.lines;

                // A null trip list counts as empty. An empty list never reaches
                // checkTripAvailability; an IllegalArgumentException is handed to Single.error instead.
                return (trips == null ? new ArrayList<>() : trips).isEmpty()
                        ? io.reactivex.Single.error(new IllegalArgumentException("Empty WalletTripAvailabilityParams"))
                        : ((WalletInteractor) target.getInteractor())
                        .checkTripAvailability(params);
            default:
                // The incoming value is not used, and all data comes from the presenter.
                RideData rideData = target.rideData;
                List<Ride> rides = rideData.rides;
                if (rides == null) {
                    // A null ride list returns the shared immutable empty list.
                    return Collections.emptyList();
                }
                // For example, given rides [null, A, B] where only A is bookable, only A's offer
                // key moves on.
                Stream stream = rides.stream()
                        .filter(Predicates.NON_NULL)
                        .filter(RideRules.IS_BOOKABLE)
                        .map(Mappers.TO_OFFER_KEY);
                Map offerMap = rideData.offerMap;

                return (List) stream
                        .map(offerMap::get)
                        .map(OfferMappers.TO_TRIP)
                        .map(TripMappers.TO_VIEW)
                        .collect(Collectors.toList());
        }
    }
}
