/*
 * Signals sign-in screen actions as a UiEvent keyed by Type, bare or with an Object payload. They
 * cover phone number and region input, code request, OAuth sign-in and its outcomes, and the terms
 * and company-info links.
 */
package app.ui.event;

import events.UiEvent;

public final class SignInEvent extends UiEvent<SignInEvent.Type> {
    public SignInEvent(SignInEvent.Type type) {
        super(type);
    }

    public SignInEvent(SignInEvent.Type type, Object value) {
        super(type, value);
    }

    public static class SignInPayload {
    }

    public static class SignInResult {
    }

    public enum Type {
        EXIT,
        REQUEST_CODE,
        NATIONAL_NUMBER_CHANGED,
        SELECT_REGION,
        OAUTH_SIGN_IN,
        OAUTH_REQUEST_SUCCEEDED,
        OAUTH_REQUEST_FAILED,
        AGREE_WITH_TERMS,
        SHOW_TERMS,
        SHOW_COMPANY_INFO,
    }
}
