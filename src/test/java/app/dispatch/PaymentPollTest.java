/*
 * Runs PaymentPoller against three scripted status answers on a TestScheduler, so polling advances
 * in virtual time with no real waiting. It then checks what the poller emits and what it stores on
 * the PaymentState.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import commands.PaymentPoller;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import model.FeeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payment.PaymentResult;
import payment.PaymentState;

import protocol.PollPaymentStatusResponse;

@RunWith(RobolectricTestRunner.class)
public class PaymentPollTest {

	@Test
	public void reportsFeeAndFailureUntilCompleted() {
		FeeInfo fee = new FeeInfo(150, "USD");
		// Answers are handed out in order, one per poll.
		ArrayDeque<PollPaymentStatusResponse> answers = new ArrayDeque<>(Arrays.asList(
				new PollPaymentStatusResponse(false, true, fee),
				new PollPaymentStatusResponse(false, true, null),
				new PollPaymentStatusResponse(true, false, null)));
		TestScheduler scheduler = new TestScheduler();
		// The poller asks again every 1000 ms of the test scheduler's time.
		PaymentPoller poller = new PaymentPoller(state -> Single.just(answers.poll()), 1000, scheduler);
		PaymentState state = new PaymentState("p1");
		TestObserver<PaymentResult> results = poller.poll(state).test();
		scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
		// The first answer, carrying a fee, gives confirm fee; the second gives failed; the third
		// ends the stream.
		results.assertValues(PaymentResult.CONFIRM_FEE_REQUIRED, PaymentResult.FAILED).assertComplete();
		// The fee from the first answer is stored on the state as the same instance.
		assertSame(fee, state.feeInfo);
		// All three answers were used; a fourth poll would hand Single.just a null.
		assertEquals(0, answers.size());
	}
}
