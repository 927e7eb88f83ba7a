package app.checkout;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.CouponsAction;
import io.reactivex.functions.Consumer;

public final class CouponListConsumer implements Consumer {
  public final CouponsPresenter2 presenter;
  public final int branch;

  public CouponListConsumer(CouponsPresenter2 presenter, int branch) {
    this.presenter = presenter;
    this.branch = branch;
  }

  @Override
  public void accept(Object t) {
    switch (branch) {
      // Branch 1 handles referrals and copies them into a new list. Branch 0 forwards coupons
      // without copying.
      default: {
        CouponsPresenter2 presenter = this.presenter;
        Collection collection = (Collection) t;
        presenter.emit(new CouponsAction(CouponsAction.Type.SHOW_REFERRALS, new ArrayList(collection)));
        break;
      }
      case 0: {
        CouponsPresenter2 presenter = this.presenter;
        Collection collection = (Collection) t;
        presenter.emit(new CouponsAction(CouponsAction.Type.SHOW_COUPONS, collection));
        break;
      }
    }
  }
}
