/*
 * Wraps one of twelve target types in a single Runnable that performs a fixed action on it when
 * run. Each public constructor takes one target type and pairs it with a fixed selector code.
 * `run` switches on that code and casts `target` back to the type that constructor accepted.
 * Because the primary constructor is private, the code and the target type always match. The
 * actions are UI updates, a wallet event, a slide-in animation, or completing a reactive observer.
 */
package app.dispatch2

import android.animation.ValueAnimator
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import anim.Interpolators

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.banner.SlideInBar
import app.banner.SlideInListener
import app.banner.SlideUpdateListener
import app.events.WalletEvent
import app.screen.ScreenPresenter
import app.screen.ScreenView
import app.sheet.SheetController
import app.trip.TripPresenter
import app.trip.TripView
import app.wallet.WalletPresenter

import com.multibrains.taxi.passenger.view.CustomerTransactionsActivity

import compat.ViewOffsets

import ui.list.SnapScroller

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer

import stream.StreamSubscriber

/**
 * Runs one of several fixed actions on [target]; [selector] picks the action
 * and is set by the constructor matching the target's type.
 */
class SwitchRunnable private constructor(@JvmField val selector: Int, @JvmField val target: Any) : Runnable {
    /**
     * Each branch casts `target` back to its constructor's type and uses the narrowed reference.
     */
    override fun run() {
        when (selector) {
            0 -> {
                target as OnboardingPresenter.CountdownTimer

                target.update()
            }
            1 -> {
                target as ScreenPresenter

                (target.view as ScreenView).panel.field.setValue(null)
            }
            2 -> {
                target as TripPresenter

                (target.getView().orElse(null) as TripView?)?.indicator?.setShown(false)
            }
            3 -> {
                target as WalletPresenter

                // Pushes a CREATE_WALLET event into the presenter's `events` stream.
                target.events.onNext(WalletEvent(WalletEvent.Type.CREATE_WALLET))
            }
            4 -> {
                target as CustomerTransactionsActivity.TransactionsHolder

                // Assumes the holder's list uses a LinearLayoutManager; any other manager fails
                // this cast.
                val layoutManager = target.recyclerView.layoutManager as LinearLayoutManager
                val scroller: RecyclerView.SmoothScroller = SnapScroller(target.itemView.context)
                // The snap scroller is aimed at the holder's `scrollPosition()` before the layout
                // manager starts it.
                scroller.targetPosition = target.scrollPosition()
                layoutManager.startSmoothScroll(scroller)
            }
            5 -> {
                target as View

                target.visibility = View.GONE
            }
            6 -> {
                target as SheetController

                // The flag is set before the collapse request, and the scroll container is reset
                // to the top afterwards.
                target.collapseRequested = true

                target.sheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED)
                target.scrollContainer().scrollTo(0, 0)
            }
            7 -> {
                target as SlideInBar

                target.view.visibility = View.VISIBLE

                // The view starts displaced by `slideDistance()` and animates back to offset 0.
                val from = target.slideDistance()

                // The static `useOffset` switch chooses between shifting the layout offsets and
                // setting translationY for that starting displacement.
                if (SlideInBar.useOffset)
                    ViewOffsets.offsetTopAndBottom(target.view, from)
                else
                    target.view.translationY = from.toFloat()

                val animator = ValueAnimator()

                // For a slide distance of 120 the animator runs from 120 to 0. The update listener
                // receives the same start value of 120.
                animator.setIntValues(from, 0)
                animator.interpolator = Interpolators.enter
                animator.setDuration(target.animationDuration.toLong())
                animator.addListener(SlideInListener(target))
                animator.addUpdateListener(SlideUpdateListener(from, target))
                animator.start()
            }
            8 -> {
                target as CompletableObserver

                // Branches 8 to 11 only signal completion to the wrapped observer or subscriber.
                target.onComplete()
            }
            9 -> {
                target as MaybeObserver<*>

                target.onComplete()
            }
            10 -> {
                target as Observer<*>

                target.onComplete()
            }
            else -> {
                // Selector 11 from the StreamSubscriber constructor lands here, as the `else`
                // branch.
                target as StreamSubscriber

                target.onComplete()
            }
        }
    }

    /**
     * Each code matches its branch in `run`, so adding a target type needs both a new constructor
     * and a new branch.
     */
    constructor(target: OnboardingPresenter.CountdownTimer) : this(0, target)

    constructor(target: ScreenPresenter) : this(1, target)

    constructor(target: TripPresenter) : this(2, target)

    constructor(target: WalletPresenter) : this(3, target)

    constructor(target: CustomerTransactionsActivity.TransactionsHolder) : this(4, target)

    constructor(target: View) : this(5, target)

    constructor(target: SheetController) : this(6, target)

    constructor(target: SlideInBar) : this(7, target)

    constructor(target: CompletableObserver) : this(8, target)

    constructor(target: MaybeObserver<*>) : this(9, target)

    constructor(target: Observer<*>) : this(10, target)

    constructor(target: StreamSubscriber) : this(11, target)
}
