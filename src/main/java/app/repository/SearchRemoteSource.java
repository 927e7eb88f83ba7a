/*
 * Looks up profile data for a key on a remote service. Any failure is handed to a
 * ForwardingHandler given this source and is then dropped.
 */
package app.repository;

import app.payment.api.QuoteLookupApi;

import com.multibrains.core.log.Logger;

import service.RemoteService;

import handlers.ForwardingHandler;

import io.reactivex.Maybe;

import logging.LoggerFactory;

import model.ProfileData;
import model.ProfileKey;

public class SearchRemoteSource implements QuoteLookupApi
{
    public final Logger logger;
    public final RemoteService service;
    
    public SearchRemoteSource(final RemoteService remoteService) {
        this.logger = LoggerFactory.INSTANCE.create(SearchRemoteSource.class, null);
        this.service = remoteService;
    }
    
    @Override
    public Maybe<ProfileData> findQuote(final ProfileKey key) {
        // onErrorComplete with no predicate swallows every error, so callers get an empty Maybe
        // instead of a failure.
        return this.service.fetch(key).doOnError(new ForwardingHandler(this)).onErrorComplete();
    }
}
