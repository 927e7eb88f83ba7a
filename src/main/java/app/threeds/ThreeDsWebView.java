/*
 * Lays out a back button, a cancel-confirm button and a WebView vertically. Clicks and the bank's
 * final redirect become ThreeDsEvents sent to the sink the presenter sets. render shows or hides
 * the buttons from the State and loads a URL only when it differs from the last one loaded.
 */
package app.threeds;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.ScreenView;
import app.ui.event.ThreeDsEvent;

import java.util.function.Consumer;

/**
 * The Android view of the 3-D Secure screen: a back button, the cancel question (yes/no) and the
 * bank page in a WebView. The bank ends its check by sending the page to a URL whose path ends in
 * FINISHED_PATH (the return address the backend gives the bank).
 */
public class ThreeDsWebView extends LinearLayout implements ScreenView<ThreeDsTask.State> {
	public static final String FINISHED_PATH = "/3ds/finished";
	public final Button back;
	public final Button confirmCancel;
	public final WebView web;
	/**
	 * A no-op until setEventSink is called, so early clicks are dropped instead of failing.
	 */
	public Consumer<Event> sink = e -> { };
	/**
	 * The last URL handed to the WebView, so re-renders do not reload the page.
	 */
	public String loaded;

	public ThreeDsWebView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		back = new Button(context);
		back.setText("\u2190");
		back.setOnClickListener(v -> sink.accept(new ThreeDsEvent(ThreeDsEvent.Type.EXIT)));
		confirmCancel = new Button(context);
		confirmCancel.setText("Cancel the payment?");
		confirmCancel.setOnClickListener(v -> sink.accept(new ThreeDsEvent(ThreeDsEvent.Type.CANCEL_3DS)));
		web = new WebView(context);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the path is compared, so a query after it still matches, as in
				// .../3ds/finished?id=7. URLs whose path parses to null never match.
				if (url != null && android.net.Uri.parse(url).getPath() != null && android.net.Uri.parse(url).getPath().endsWith(FINISHED_PATH)) {
					sink.accept(new ThreeDsEvent(ThreeDsEvent.Type.CARD_3DS_FINISHED));
					// Returning true keeps the WebView from loading the return address itself; the
					// event hands control to the presenter.
					return true;
				}
				// false lets the WebView follow every other redirect of the bank on its own.
				return false;
			}
		});
		addView(back);
		addView(confirmCancel);
		addView(web);
	}

	@Override
	public void render(ThreeDsTask.State state) {
		back.setVisibility(state.backVisible ? VISIBLE : GONE);
		confirmCancel.setVisibility(state.askCancel ? VISIBLE : GONE);
		// The same URL sent twice loads once, and a null URL keeps the current page.
		if (state.url != null && !state.url.equals(loaded)) {
			loaded = state.url;
			web.loadUrl(state.url);
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
