/*
 * Creates a fresh ProfileScreen on each get() call from the owner presenter's actor factory, the
 * held user data and account type, and the fixed screen key "UserInfo".
 * UserInfoPresenter.loadUserInfo passes one to the request cache as the builder for its child
 * screen.
 */
package app.ui.presenter;

import account.AccountType;

import app.screens.ProfileScreen;
import app.screens.UserInfoScreen;

import data.UserData;

import java.util.function.Supplier;

public final class UserInfoSupplier implements Supplier {
    public final UserInfoPresenter owner;
    public final UserData scope;
    public final AccountType accountType;
    public final UserInfoScreen source;

    public UserInfoSupplier(UserInfoPresenter owner, UserData scope, AccountType accountType, UserInfoScreen source) {
        this.owner = owner;
        this.scope = scope;
        this.accountType = accountType;
        this.source = source;
    }

    public final Object get() {
        return new ProfileScreen(owner.actorFactory, this.scope, this.accountType, "UserInfo");
    }
}
