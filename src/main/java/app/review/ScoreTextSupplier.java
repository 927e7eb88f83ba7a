/*
 * Picks one of six labels from the presenter's texts by the stored score. The texts are read on
 * each get call rather than at construction, so a change in them shows up on the next call.
 */
package app.review;

import java.util.function.Supplier;

/**
 * Supplies the label for the star score that ReviewPresenter passes as index. For example, 3 gives
 * threeStarsText, while 0, a negative score or 6 give noStarsText.
 */
public final class ScoreTextSupplier implements Supplier {

  public final ReviewPresenter owner;
  public final int index;

  public ScoreTextSupplier(ReviewPresenter owner, int index) {
    this.owner = owner;
    this.index = index;
  }

	@Override
	public final Object get() {
      // Only scores 1 to 5 have their own labels; every case returns, so nothing falls through.
      switch (index) {
          case 1:

                 return owner.getTexts().oneStarText();

          case 2:

                 return owner.getTexts().twoStarsText();

          case 3:

                 return owner.getTexts().threeStarsText();

          case 4:

                 return owner.getTexts().fourStarsText();

          case 5:

                 return owner.getTexts().fiveStarsText();

      }
      // Any other score, including no rating at all
      return owner.getTexts().noStarsText();
  }
}
