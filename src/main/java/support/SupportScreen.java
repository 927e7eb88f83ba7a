/*
 * requestCode is static, so every instance shares it and can change it.
 */
package support;

/** The support screen; pendingAction waits for the result of requestCode. */
public class SupportScreen {
	public static int requestCode = 1;
	public Object pendingAction;
}
