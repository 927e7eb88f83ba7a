/*
 * A presenter that stores the request from a POST_URL command and offers it as the view state. Its
 * view is a WebView screen that posts each new request once. The close button sends EXIT.
 */
package web;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import actions.WebAction;

import app.presenters.BasePresenter;

import commands.WebCommand;

import java.nio.charset.StandardCharsets;

import ui.ViewModelOwner;

import views.SimpleScreenView;

/**
 * The web screen's view half: posts the request the screen sent (POST_URL) in a WebView, with a
 * close button (EXIT).
 */
public class PostView extends BasePresenter<WebCommand, WebAction, PostRequest> {
	public PostRequest request;

	public PostView(ViewModelOwner owner) {
		super(owner);
		// The view builder is registered under this class, so the owner can create the screen's
		// view.
		owner.register(PostView.class, PostView::buildView);
	}

	public static SimpleScreenView<PostRequest> buildView(Context context) {
		SimpleScreenView<PostRequest> view = new SimpleScreenView<PostRequest>(context) {
			public final WebView web = new WebView(context);
			public PostRequest posted;

			{
				addView(web, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
			}

			@Override
			public void render(PostRequest state) {
				// Only a different request object is posted; re-rendering the same state does not
				// post again. A null state shows nothing new.
				if (state != null && state != posted) {
					posted = state;
					// A null body posts an empty byte array; text is sent as UTF-8.
					byte[] body = state.body == null ? new byte[0] : state.body.getBytes(StandardCharsets.UTF_8);
					web.postUrl(state.url, body);
				}
			}
		};
		// The default text line is hidden so the web page fills the screen.
		view.text.setVisibility(android.view.View.GONE);
		view.button("Close", () -> new WebAction(WebAction.Type.EXIT));
		return view;
	}

	@Override
	public void onCommand(WebCommand command) {
		if (command.type == WebCommand.Type.POST_URL) {
			// Other command types leave the stored request unchanged.
			request = (PostRequest) command.payload;
		}
	}

	@Override
	public PostRequest createState() {
		return request;
	}
}
