/*
 * Maps each booking step class to the child screen it opens and turns that screen's closing into
 * the step's Maybe. open builds the child through the screen's request cache, reads the child's
 * result when it closes, and completes empty when there is none.
 */
package app.booking;

import app.checkout.OrderPresenter;
import app.screens.OrderViewModel;

import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * The screens the booking steps open: each step class is given a factory (screen, argument) ->
 * Supplier of the child, registered where the screen is written; the child's result field is what
 * the step hands on (a null result means back).
 */
public final class BookingScreens {
	public static final Map<Class<?>, BiFunction<OrderPresenter, Object, Supplier<? extends OrderViewModel<?, ?, ?>>>> FACTORIES = new HashMap<>();

	static {
		// The options page goes on with the flow's argument once the order can go on.
		register(OptionsStep.class, (screen, argument) -> () -> {
			// A one-slot array lets the confirm callback reach the page that is still being built.
			orderhost.OrderHostScreen.OrderFlow[] page = new orderhost.OrderHostScreen.OrderFlow[1];
			page[0] = new flow.OrderFlow.StepPresenter(screen.context, screen.preorderWatcher, () -> {
				// None picked: the one method the class allows (the payment page shows it chosen) goes with the order.
				app.sync.RouteModel ride = page[0].routeModel;
				// Only fills the method when nothing is chosen and the selection holds exactly one
				// method; with two or more, the user must pick.
				if (!ride.paymentMethod.get().isPresent() && ride.selection.get() != null && ride.selection.get().size() == 1) {
					ride.paymentMethod.set(java.util.Optional.of(ride.selection.get().get(0)));
				}
				page[0].result = argument;
				page[0].close();
				// Closing the page undoes its selection on the ride; the order goes with the class picked.
				page[0].routeModel.selectedClass = page[0].selectedServiceClass;
			}, new flow.OrderFlow());
			return page[0];
		});
		// The route: pickup and destination by search or on the map ("done" hands on the points).
		register(RouteStep.class, (screen, argument) -> () -> (presenter.route.RouteScreen) new app.ui.presenter.ObjectFactory(screen.detailPresenter,
				screen.preorderWatcher, new presenter.route.RouteScreen.Listener() {
				}).get());
		// "Later": the time picker (a picked time is the step's result; back gives none).
		register(ScheduleStep.class, (screen, argument) -> () -> {
			// The same one-slot approach: the picked-time consumer stores the time on the picker
			// built on the next line, which makes it that picker's result.
			app.checkout.TimePickerPresenter[] picker = new app.checkout.TimePickerPresenter[1];
			java.util.function.Consumer<Long> picked = time -> picker[0].result = time;
			picker[0] = (app.checkout.TimePickerPresenter) new app.ui.presenter.ObjectFactory(screen.detailPresenter,
					new app.time.LocalTimeSource(java.util.TimeZone.getDefault()), picked).get();
			return picker[0];
		});
	}

	private BookingScreens() {
	}

	public static void register(Class<? extends BookingStep> step, BiFunction<OrderPresenter, Object, Supplier<? extends OrderViewModel<?, ?, ?>>> factory) {
		FACTORIES.put(step, factory);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Maybe<Object> open(Class<?> step, OrderPresenter screen, Object argument) {
		BiFunction<OrderPresenter, Object, Supplier<? extends OrderViewModel<?, ?, ?>>> factory = FACTORIES.get(step);
		if (factory == null) {
			// A step with no registered screen goes on at once, with its argument, or TRUE when
			// the argument is null.
			return Maybe.just(argument != null ? argument : Boolean.TRUE);
		}
		Supplier builder = factory.apply(screen, argument);
		return screen.services.requestCache.request(screen, builder, child -> {
			Object result = ((OrderViewModel<?, ?, ?>) child).result;
			// A null result is mapped to BACK and then filtered out, so the Maybe completes empty
			// and BookingFlow goes back a step.
			return result != null ? result : BookingFlow.BACK;
		}).filter(result -> result != BookingFlow.BACK);
	}
}
