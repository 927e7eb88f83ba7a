package app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The launcher: hosts the current screen's view in one full-screen container.
 */
public class MainActivity extends Activity {

	public FrameLayout screenHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenHost = new FrameLayout(this);
		setContentView(screenHost);
	}
}
