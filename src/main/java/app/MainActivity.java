package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.checkout.OrderPresenter;
import app.framework.AppRoot;

import io.reactivex.disposables.Disposable;

/**
 * The launcher: opens the home screen (OrderPresenter) in one full-screen container and keeps the
 * backend connection running while it lives (reconnecting every 5 s when it drops).
 */
public class MainActivity extends Activity {

	public FrameLayout screenHost;
	public Disposable connectionRun;
	/** The debug menu: the options menu lists the server URL sets of the screen on top. */
	public debug.DebugMenu debugMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenHost = new FrameLayout(this);
		setContentView(screenHost);
		PassengerApplication app = PassengerApplication.from(this);
		app.activities.onNext(java.util.Optional.of(this));
		app.root.attach(screenHost);
		app.root.component.imageSelector = new app.photo.ImageSelector(this, 0, false, 6);
		app.startInAppMessaging();
		connectionRun = app.connection.run(5000).subscribe();
		if (app.root.navigator.current() == null) app.root.open(new OrderPresenter(app.root.factory));
		host.DialogHost dialogs = new host.DialogHost();
		new host.DialogHostView(this, dialogs);
		debugMenu = new debug.DebugMenu(dialogs, app.root.navigator::current, app.root.factory.settings);
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		debugMenu.fill(menu);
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
		PassengerApplication.from(this).root.component.screenHost.lifecycleEvents.onNext(app.lifecycle.LifecycleEvent.PAUSED);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		connectionRun.dispose();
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
	}

	@Override
	public void onBackPressed() {
		// Back first closes the home screen's open side menu.
		android.view.View top = screenHost.getChildAt(screenHost.getChildCount() - 1);
		if (top instanceof app.passenger.PassengerAndroidView && ((app.passenger.PassengerAndroidView) top).sideMenuView.getVisibility() == android.view.View.VISIBLE) {
			((app.passenger.PassengerAndroidView) top).sideMenuView.setOpen(false);
			return;
		}
		AppRoot root = PassengerApplication.from(this).root;
		if (!root.back()) {
			super.onBackPressed();
		}
	}
}
