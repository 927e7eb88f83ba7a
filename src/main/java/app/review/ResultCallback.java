/*
 * Runnable handed to the view's store-review decision: index 0 reports the review as done through
 * emitStoreReview(true), and any other index reports false.
 */
package app.review;

public final class ResultCallback implements Runnable {

	public final int index;
  	public final ReviewPresenter owner;

  
  public ResultCallback(
         ReviewPresenter owner,
         int index) {
    this.index = index;
    this.owner = owner;
  }

	@Override
	public final void run() {
      switch (index) {
          case 0:

    owner.emitStoreReview(true);
    return;

          default:

    owner.emitStoreReview(false);
    return;

      }
  }
}
