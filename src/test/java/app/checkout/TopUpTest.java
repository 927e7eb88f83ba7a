package app.checkout;

import static org.junit.Assert.assertTrue;

import app.sync.RouteModel;
import app.ui.factory.DetailPresenter;
import app.ui.presenter.ObjectFactory;

import java.util.concurrent.ConcurrentHashMap;

import messages.Snapshot;

import model.Device;
import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import views.SimpleScreenView;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

	@Test
	public void topUpActivatesAVoucherIntoTheWalletAndCloses() throws Exception {
		AppDriver driver = new AppDriver();
		String device = driver.root.factory.settings.get("INSTALLATION_ID_TAG");
		driver.server.vouchers.put("GIFT20", 20.0);
		driver.server.accounts.computeIfAbsent(device, key -> new ConcurrentHashMap<>()).put("w-1", new Snapshot(new DeviceId("w-1"), "Family", 0));
		messages.WalletList wallets = new messages.WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		driver.server.wallets.put(device, wallets);
		// The top-up screen as the options page's not-enough-funds path builds it (ObjectFactory kind 6).
		DetailPresenter interactor = driver.root.component.detailPresenterProvider.get();
		OfferPresenter topUp = driver.open(() -> (OfferPresenter) new ObjectFactory(interactor, (RouteModel) null, new DeviceId("w-1")).get());
		assertTrue(driver.shows("Your balance is not enough for this trip"));
		driver.click("Top up");
		assertTrue(String.valueOf(driver.root.navigator.current()), driver.root.navigator.current() instanceof CouponActivationPresenter);
		((SimpleScreenView<?>) driver.top()).input.setText("GIFT20");
		driver.click("Activate");
		driver.waitFor(() -> driver.shows("Topped up 20.0 into w-1"));
		driver.click("Close");
		driver.waitFor(() -> topUp.closed);
		assertTrue(driver.server.findAccount(new DeviceId("w-1")).balance == 20.0);
		driver.stop();
	}
}
