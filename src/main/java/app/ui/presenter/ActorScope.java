/*
 * Bundles the actor factory, child manager and request cache that a presenter needs, fixed at
 * construction. Subclasses such as UserInfoPresenter build screens with the factory and show them
 * through the child manager.
 */
package app.ui.presenter;

import actor.Actor;
import actor.ChildManager;

import app.framework.Factory;

public abstract class ActorScope<TActor extends Actor, TChildManager extends ChildManager> {

    public final Factory<TActor, TChildManager> actorFactory;
    public final TChildManager childManager;
    public final ActorRequestCache requestCache;

    public ActorScope(ActorRequestCache requestCache, Factory<TActor, TChildManager> actorFactory, TChildManager childManager) {
        this.actorFactory = actorFactory;
        this.childManager = childManager;
        this.requestCache = requestCache;
    }
}
