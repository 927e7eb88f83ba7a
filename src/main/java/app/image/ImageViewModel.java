/*
 * The presenter for the full-screen image. The constructor registers buildView with the owner,
 * onCommand stores the payload of a SHOW_IMAGE command, and createState hands that payload to the
 * view as its state. The view loads the value's text as an image address through one shared
 * Picasso instance and has a Close button that sends EXIT. Other commands leave the image
 * unchanged, and before any SHOW_IMAGE the state is null.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.presenters.BasePresenter;
import app.screenevents.ImageEvent;
import app.values.ItemValue;
import app.viewstate.ImageScreen;

import com.squareup.picasso.Picasso;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The full-screen image screen's view half: loads the image the screen sent (SHOW_IMAGE, its
 * address as the value) into a full-width image and offers a close button (EXIT).
 */
public class ImageViewModel extends BasePresenter<ImageScreen, ImageEvent, ItemValue<?>> {
	public ItemValue<?> image;

	public ImageViewModel(ViewModelOwner owner) {
		super(owner);
		owner.register(ImageViewModel.class, ImageViewModel::buildView);
	}

	public static SimpleScreenView<ItemValue<?>> buildView(Context context) {
		SimpleScreenView<ItemValue<?>> view = new SimpleScreenView<ItemValue<?>>(context) {
			public final ImageView picture = new ImageView(context);

			{
				addView(picture);
			}

			@Override
			public void render(ItemValue<?> state) {
				super.render(state);
				// A null state or value loads nothing. String.valueOf turns a value of any type
				// into the address text.
				if (state != null && state.value != null) {
					picasso(context).load(String.valueOf(state.value)).into(picture);
				}
			}
		};
		// Each press builds a new EXIT event.
		view.button("Close", () -> new ImageEvent(ImageEvent.Type.EXIT));
		return view;
	}

	public static Picasso picasso;

	/** One image loader for the app, built on first use. */
	public static synchronized Picasso picasso(Context context) {
		if (picasso == null) {
			picasso = new Picasso.Builder(context.getApplicationContext()).build();
		}
		return picasso;
	}

	@Override
	public void onCommand(ImageScreen command) {
		if (command.type == ImageScreen.Command.SHOW_IMAGE) {
			// The payload is cast to ItemValue, and any other type fails here.
			image = (ItemValue<?>) command.payload;
		}
	}

	@Override
	public ItemValue<?> createState() {
		return image;
	}
}
