package platform;

/**
 * Whether the user is signed in; a sign-in failure reads as not signed in.
 */
public class AuthStatusChecker {
}
