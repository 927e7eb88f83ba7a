/*
 * Starts phone verification for one number from one activity and delivers the result as a Single.
 * Each subscription calls the verifier again, so subscribing twice starts two verifications.
 */
package verification;

import android.app.Activity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import platform.PhoneVerifier;

/** Starts the verification of one number from one activity and emits its verification id. */
public class VerificationTask implements SingleOnSubscribe<String> {
	public final PhoneVerifier verifier;
	public final String internationalNumber;
	public final Activity activity;

	public VerificationTask(PhoneVerifier verifier, String internationalNumber, Activity activity) {
		this.verifier = verifier;
		this.internationalNumber = internationalNumber;
		this.activity = activity;
	}

	@Override
	public void subscribe(SingleEmitter<String> emitter) {
		// The call runs on the subscribing thread. RxJava's Single.create turns an exception
		// thrown by start into onError, and a null result into a NullPointerException error.
		emitter.onSuccess(verifier.start(internationalNumber, activity));
	}
}
