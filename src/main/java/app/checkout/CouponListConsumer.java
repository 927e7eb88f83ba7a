/*
 * Forwards a collection of coupons or referrals to CouponsAndReferralsPresenter as a
 * CouponsAction, with the branch fixed at construction choosing which.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.CouponsAction;
import io.reactivex.functions.Consumer;

public final class CouponListConsumer implements Consumer {
  public final CouponsAndReferralsPresenter presenter;
  public final int branch;

  public CouponListConsumer(CouponsAndReferralsPresenter presenter, int branch) {
    this.presenter = presenter;
    this.branch = branch;
  }

  @Override
  public void accept(Object value) {
    // Branch 0 passes the collection on as SHOW_COUPONS; every other branch sends SHOW_REFERRALS
    // with a new ArrayList copy of it.
    switch (branch) {
      default: {
        CouponsAndReferralsPresenter presenter = this.presenter;
        Collection collection = (Collection) value;
        presenter.emit(new CouponsAction(CouponsAction.Type.SHOW_REFERRALS, new ArrayList(collection)));
        break;
      }
      case 0: {
        CouponsAndReferralsPresenter presenter = this.presenter;
        Collection collection = (Collection) value;
        presenter.emit(new CouponsAction(CouponsAction.Type.SHOW_COUPONS, collection));
        break;
      }
    }
  }
}
