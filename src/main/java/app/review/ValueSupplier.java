/*
 * Lazily supplies one of three texts from the owner's getTexts(): index 0 gives the trip details
 * text, 1 the comment hint, and any other index the done text, looked up anew on each get call.
 */
package app.review;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {

	public final int index;
  	public final ReviewPresenter owner;

  
  public ValueSupplier(
         ReviewPresenter owner,
         int index) {
    this.index = index;
    this.owner = owner;
  }

	@Override
	public final Object get() {
      switch (index) {
          case 0:

                 return owner.getTexts().tripDetailsText();

          case 1:

                 return owner.getTexts().commentHint();

          default:

                 return owner.getTexts().doneText();

      }
  }
}
