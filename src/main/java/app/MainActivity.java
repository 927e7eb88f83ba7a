/*
 * Hosts the whole app in one Activity. onCreate lays out the screen container above two status
 * bars, publishes itself to the application's activities stream, attaches the root and starts the
 * backend connection. It opens the home screen and checks for an update only when the navigator
 * has no screen yet. Lifecycle events, activity results, permission answers and Back are forwarded
 * to the app root, and onDestroy disposes the subscriptions and clears the published activity.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.checkout.OrderPresenter;
import app.connection.BackendConnection;
import app.framework.AppRoot;
import app.screens.SettingsScreen;
import app.settings.UpdateScreen;

import com.multibrains.taxi.passenger.traevaldivia.R;
import com.multibrains.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout;
import com.multibrains.taxi.passenger.widget.bottombar.layout.ProgressBottomBarLayout;

import io.reactivex.disposables.Disposable;

/**
 * The launcher: opens the home screen (OrderPresenter) in one full-screen container and keeps the
 * backend connection running while it lives (reconnecting every 5 s when it drops, with a bar that says so).
 */
public class MainActivity extends Activity {

	public FrameLayout screenHost;
	public Disposable connectionRun;
	public Disposable connectionStates;
	/** The debug menu: the options menu lists the server URL sets of the screen on top. */
	public debug.DebugMenu debugMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The container must exist before showBottomBars places it in the layout and before
		// root.attach uses it.
		screenHost = new FrameLayout(this);
		PassengerApplication app = PassengerApplication.from(this);
		showBottomBars(app);
		// Publishing this Activity lets the permission manager and the in-app message dialogs find
		// it; onDestroy publishes empty again.
		app.activities.onNext(java.util.Optional.of(this));
		app.root.attach(screenHost);
		app.root.component.imageSelector = new app.photo.ImageSelector(this, 0, false, 6);
		app.startInAppMessaging();
		// This run is disposed in onDestroy, or replaced by the no-internet bar's action.
		connectionRun = app.connection.run(5000).subscribe();
		// An Activity recreated over a live root finds a current screen, so it opens no second
		// home screen and does not repeat the update check.
		if (app.root.navigator.current() == null) {
			app.root.open(new OrderPresenter(app.root.factory));
			// The settings' "Tell me when an update is available": an update on Play opens the update screen, which runs Play's flow.
			if (SettingsScreen.showsUpdates(app.root.factory.settings)) {
				// The check is asynchronous and only success is listened to, so a failed check
				// opens nothing.
				app.root.component.appUpdateManagers.apply(this).getAppUpdateInfo().addOnSuccessListener(info -> {
					if (info.updateAvailability() == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE) {
						app.root.open(new UpdateScreen(app.root.factory, updates.UpdateType.OPTIONAL, app.root.state.config.appLink, java.util.Collections.emptyList()));
					}
				});
			}
		}
		host.DialogHost dialogs = new host.DialogHost();
		new host.DialogHostView(this, dialogs);
		// The menu reads the current screen through a method reference, so it sees whichever
		// screen is on top when the menu opens.
		debugMenu = new debug.DebugMenu(dialogs, app.root.navigator::current, app.root.factory.settings);
	}

	/**
	 * The screens above the bottom bars: the no-internet bar while the backend connection is down (its action,
	 * Retry, connects at once instead of after the 5 s pause) and the progress bar while it connects.
	 */
	void showBottomBars(PassengerApplication passenger) {
		android.widget.LinearLayout content = new android.widget.LinearLayout(this);
		content.setOrientation(android.widget.LinearLayout.VERTICAL);
		// Width -1 is MATCH_PARENT; height 0 with weight 1 gives the screens all the height the
		// two bars leave.
		content.addView(screenHost, new android.widget.LinearLayout.LayoutParams(-1, 0, 1));
		NoInternetBottomBarLayout noInternet = (NoInternetBottomBarLayout) getLayoutInflater().inflate(R.layout.no_internet_bottom_bar, content, false);
		ProgressBottomBarLayout progress = (ProgressBottomBarLayout) getLayoutInflater().inflate(R.layout.progress_bottom_bar, content, false);
		content.addView(noInternet);
		content.addView(progress);
		setContentView(content);
		// The running loop is disposed before a new one starts, so only one connection run is
		// subscribed at a time.
		noInternet.actionView.getValue().setOnClickListener(v -> {
			connectionRun.dispose();
			connectionRun = passenger.connection.run(5000).subscribe();
		});
		// Visibility changes run on AddCardPresenter.MAIN; each state shows at most one bar, and
		// any other state hides both.
		connectionStates = passenger.connection.states.observeOn(app.payment.AddCardPresenter.MAIN).subscribe(state -> {
			noInternet.setVisibility(state == BackendConnection.State.DISCONNECTED ? android.view.View.VISIBLE : android.view.View.GONE);
			progress.setVisibility(state == BackendConnection.State.CONNECTING ? android.view.View.VISIBLE : android.view.View.GONE);
		});
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		debugMenu.fill(menu);
		// Returning false when the debug menu added no items keeps the options menu from showing.
		return menu.size() > 0;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		return debugMenu.select(item.getItemId()) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PassengerApplication.from(this).root.component.screenHost.lifecycleEvents.onNext(app.lifecycle.LifecycleEvent.RESUMED);
	}

	@Override
	protected void onPause() {
		// PAUSED is sent before super.onPause, the reverse of RESUMED, which is sent after
		// super.onResume.
		PassengerApplication.from(this).root.component.screenHost.lifecycleEvents.onNext(app.lifecycle.LifecycleEvent.PAUSED);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Both subscriptions are disposed before the activity is cleared, so the connection loop
		// and the bar updates stop with the Activity.
		connectionRun.dispose();
		connectionStates.dispose();
		PassengerApplication.from(this).activities.onNext(java.util.Optional.empty());
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PassengerApplication.from(this).root.component.cardScanner().onActivityResult(requestCode, data);
		PassengerApplication.from(this).root.component.imageSelector.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PassengerApplication.from(this).module.permissionManagerSupplier.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The location permission's answer goes to the home screen (LocationPrompt asks with its own code); either permission will do.
		if (requestCode == app.permissions.LocationPrompt.REQUEST_CODE) PassengerApplication.from(this).root.component.screenHost.permissionResults.onNext(
				new app.permissions.LocationPrompt.Result(java.util.stream.IntStream.of(grantResults).anyMatch(r -> r == android.content.pm.PackageManager.PERMISSION_GRANTED)));
	}

	@Override
	public void onBackPressed() {
		// Back first closes the home screen's open side menu.
		android.view.View top = screenHost.getChildAt(screenHost.getChildCount() - 1);
		// The top screen is the child added last; with an empty container getChildAt(-1) returns
		// null, which fails instanceof and falls through.
		if (top instanceof app.passenger.PassengerAndroidView && ((app.passenger.PassengerAndroidView) top).sideMenuView.getVisibility() == android.view.View.VISIBLE) {
			((app.passenger.PassengerAndroidView) top).sideMenuView.setOpen(false);
			return;
		}
		AppRoot root = PassengerApplication.from(this).root;
		// The system Back, which finishes the Activity, runs only when the root has nothing to go
		// back to.
		if (!root.back()) {
			super.onBackPressed();
		}
	}
}
