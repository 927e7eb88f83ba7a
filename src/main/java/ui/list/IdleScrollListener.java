/*
 * Scroll listener that posts a ScrollIdleAction 150 ms after the list goes idle and records the
 * latest scroll state. Every state change first removes any pending post, so the action runs only
 * after an idle pause that lasts the full delay.
 */
package ui.list;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import scroll.ScrollIdleAction;

public final class IdleScrollListener extends RecyclerView.OnScrollListener {

    public final Handler handler;
    public final Runnable scrollCallback;
    public final Consumer<Integer> onIdle;

    public int scrollState;

    public IdleScrollListener(Consumer<Integer> onIdle) {
        this.onIdle = onIdle;
        handler = new Handler();
        scrollCallback = new ScrollIdleAction(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Cancelling first means a new drag within the delay drops the pending callback.
        handler.removeCallbacks(this.scrollCallback);
        // schedule the callback only once scrolling has stopped
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.postDelayed(this.scrollCallback, 150);
        }
        scrollState = newState;
    }
}
