/*
 * Declares writes for sizes and messages, each returning a Completable that signals only
 * completion or error, plus one stream of outgoing message lists.
 */
package app.data.source;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import messages.OutgoingMessage;

import model.Message;

import util.Pair;

public interface SizeSource
{
	/**
	 * Each pair carries two integers, and the whole collection is handed over in one call.
	 */
	io.reactivex.Completable updateSizes(final Collection <Pair <Integer, Integer>> sizes);

	Observable <List <OutgoingMessage>> loadMessages();

	io.reactivex.Completable removeSize(final int id);

	io.reactivex.Completable addMessage(final Message message, final String text);

	/**
	 * The id selects the stored entry that the new message and text replace.
	 */
	io.reactivex.Completable updateMessage(final int id, final Message message, final String text);

	io.reactivex.Completable saveSizes(final List <Message> messages);
}
