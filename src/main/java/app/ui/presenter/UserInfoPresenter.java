/*
 * Opens the user-info profile screen as a child and turns its result into an optional user record.
 * A UserInfoSupplier builds the screen, a ChildPageCallback with step 2 presents it from the
 * bottom, and the request cache's loadOnce ties both to the calling page.
 */
package app.ui.presenter;

import account.AccountType;

import actor.Actor;
import actor.ChildManager;

import data.UserData;

import factory.ActorFactory;

import io.reactivex.Maybe;

import java.util.Optional;

import app.dispatch.Mapper;
import app.screens.UserInfoScreen;

public class UserInfoPresenter<TActor extends Actor, TChildManager extends ChildManager> extends ActorScope<TActor, TChildManager> {
    public Maybe<Optional<UserData>> loadUserInfo(UserInfoScreen<?,?> page, UserData user, AccountType accountType) {
        UserInfoSupplier userInfoPage = new UserInfoSupplier(this, user, accountType, page);
        ChildPageCallback loadCallback = new ChildPageCallback(this, 2);
        // The loaded screen is mapped through Mapper.PAGE_TO_RESULT into an Optional of UserData;
        // an empty Maybe passes through unmapped.
        return requestCache.loadOnce(page, userInfoPage, loadCallback).map(Mapper.PAGE_TO_RESULT);
    }

    public UserInfoPresenter(ActorRequestCache requestCache, ActorFactory<TActor, TChildManager> actorFactory, TChildManager childManager) {
        super(requestCache, actorFactory, childManager);
    }
}
