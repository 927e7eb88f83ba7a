/*
 * Builds the home screen in code as a FrameLayout. The map fills the screen; a top column holds
 * the menu, wallet, demo, add-card and active-order rows; a bottom column holds the policy notice
 * and the booking buttons. A centred progress bar and a side menu at the start edge sit above
 * them. Each click becomes a PassengerEvent passed through send() to the sink installed by
 * setEventSink, and clicks before that are dropped. render() maps a PassengerView.State onto
 * visibilities and texts and can be called any number of times.
 */
package app.passenger;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.menu.SideMenuView;
import app.mvp.Event;
import app.passenger.events.PassengerEvent;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Consumer;

import maps.StandInMapView;

/**
 * The home screen's plain Android view: the map, "Where to?" and "Later", the active orders, the
 * location policy notice and the side menu. Clicks go to the screen as PassengerEvents.
 */
public class PassengerAndroidView extends FrameLayout implements ScreenView<PassengerView.State>, PassengerScreen {
	public final StandInMapView mapView;
	public final SideMenuView sideMenuView;
	public final Button whereToButton;
	public final Button preorderButton;
	public final Button walletButton;
	public final TextView activeOrdersLabel;
	public final TextView addCardLabel;
	public final TextView demoLabel;
	public final LinearLayout policyNotice;
	public final TextView policyText;
	public final Button policyAcceptButton;
	public final ProgressBar progress;
	public Consumer<Event> sink;

	public PassengerAndroidView(Context context) {
		super(context);
		// The map is added first so it lies under every later child, because FrameLayout draws its
		// children in the order they were added.
		mapView = new StandInMapView(context);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout top = new LinearLayout(context);
		top.setOrientation(LinearLayout.VERTICAL);
		walletButton = new Button(context);
		walletButton.setText(R.string.passenger_wallet);
		walletButton.setOnClickListener(v -> send(PassengerEvent.Type.WALLET_CLICK, null));
		top.addView(walletButton);
		demoLabel = new TextView(context);
		demoLabel.setText(R.string.passenger_demo);
		top.addView(demoLabel);
		addCardLabel = new TextView(context);
		addCardLabel.setText(R.string.passenger_add_card);
		addCardLabel.setOnClickListener(v -> send(PassengerEvent.Type.ADD_CARD_CLICK, null));
		top.addView(addCardLabel);
		// Starts with no text; render() fills in the count and hides the label when there are no
		// active orders.
		activeOrdersLabel = new TextView(context);
		top.addView(activeOrdersLabel);
		// Gravity.TOP pins this column to the top edge over the map, and WRAP_CONTENT keeps it
		// only as tall as its rows.
		addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

		LinearLayout bottom = new LinearLayout(context);
		bottom.setOrientation(LinearLayout.VERTICAL);
		// Grouping the policy text and accept button lets render() show or hide both with a single
		// visibility change.
		policyNotice = new LinearLayout(context);
		policyNotice.setOrientation(LinearLayout.VERTICAL);
		policyText = new TextView(context);
		policyNotice.addView(policyText);
		policyAcceptButton = new Button(context);
		policyAcceptButton.setText(R.string.location_policy_accept);
		// PassengerView.start listens for this event type, clears the policy text and renders
		// again, which hides the notice.
		policyAcceptButton.setOnClickListener(v -> send(PassengerEvent.Type.LOCATION_POLICY_ACCEPTED, null));
		policyNotice.addView(policyAcceptButton);
		bottom.addView(policyNotice);
		whereToButton = new Button(context);
		whereToButton.setText(R.string.passenger_where_to);
		whereToButton.setOnClickListener(v -> send(PassengerEvent.Type.WHERE_TO_CLICK, null));
		bottom.addView(whereToButton);
		preorderButton = new Button(context);
		preorderButton.setText(R.string.passenger_preorder);
		preorderButton.setOnClickListener(v -> send(PassengerEvent.Type.PREORDER_CLICK, null));
		bottom.addView(preorderButton);
		// Kept only as a local variable because render() never touches it.
		Button placesButton = new Button(context);
		placesButton.setText(R.string.places_title);
		placesButton.setOnClickListener(v -> send(PassengerEvent.Type.PLACES_CLICK, null));
		bottom.addView(placesButton);
		addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		// Added after both columns, so the progress bar draws above them, centred over the map.
		progress = new ProgressBar(context);
		addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		sideMenuView = new SideMenuView(context);
		// Closed before it is added, so the drawer never appears open when the screen first lays
		// out.
		sideMenuView.setOpen(false);
		addView(sideMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
		// The menu button opens and closes the side menu drawer (a view-only toggle).
		Button menuButton = new Button(context);
		menuButton.setText(R.string.passenger_menu);
		// The open state is read back from the drawer's visibility; anything other than VISIBLE
		// counts as closed, so a click opens it.
		menuButton.setOnClickListener(v -> sideMenuView.setOpen(sideMenuView.getVisibility() != VISIBLE));
		// Index 0 puts the menu button first in the top column, above the wallet button, even
		// though it is created last.
		top.addView(menuButton, 0);
	}

	/**
	 * When no sink is set the click is dropped, not queued, so events before setEventSink are
	 * lost.
	 */
	public void send(PassengerEvent.Type type, Object payload) {
		if (sink != null) {
			sink.accept(new PassengerEvent(type, payload));
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		// Replaces any earlier sink; passing null stops delivery from then on.
		this.sink = sink;
	}

	@Override
	public void render(PassengerView.State state) {
		// Each flag maps to VISIBLE or GONE, and GONE also gives up the row's layout space.
		progress.setVisibility(state.progress ? View.VISIBLE : View.GONE);
		demoLabel.setVisibility(state.demo ? View.VISIBLE : View.GONE);
		addCardLabel.setVisibility(state.addCardMessage ? View.VISIBLE : View.GONE);
		policyNotice.setVisibility(state.locationPolicy != null ? View.VISIBLE : View.GONE);
		// setText runs even when the policy is null, which clears any older text left in the
		// notice.
		policyText.setText(state.locationPolicy);
		// The check is inverted: when only preorders are allowed, Where to? is hidden while the
		// Later button stays.
		whereToButton.setVisibility(state.onlyPreorders ? View.GONE : View.VISIBLE);
		// activeOrders must not be null here; PassengerView replaces a null payload with an empty
		// list.
		activeOrdersLabel.setVisibility(state.activeOrders.isEmpty() ? View.GONE : View.VISIBLE);
		// The count is passed twice, once to choose the plural form and once as the format
		// argument; with 3 orders, 3 selects the form and 3 is written into its text.
		activeOrdersLabel.setText(getResources().getQuantityString(R.plurals.passenger_active_orders, state.activeOrders.size(), state.activeOrders.size()));
	}

	@Override
	public SideMenuView getSideMenuView() {
		return sideMenuView;
	}

	/**
	 * Returns the same instances built in the constructor, so the screen works on the live map and
	 * menu.
	 */
	@Override
	public StandInMapView getMapView() {
		return mapView;
	}
}
