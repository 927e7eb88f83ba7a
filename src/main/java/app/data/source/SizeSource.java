package app.data.source;

import io.reactivex.q_2;

import java.util.Collection;
import java.util.List;

import messages.OutgoingMessage;

import model.Message;

import util.Pair;

/**
 * Sizes are passed in bulk as Integer pairs and removed by int id. Messages are saved as a list,
 * added with text, or updated by int id.
 */
public interface SizeSource
{
	io.reactivex.a_2 updateSizes(final Collection <Pair <Integer, Integer>> sizes);

	q_2 <List <OutgoingMessage>> loadMessages();

	io.reactivex.a_2 removeSize(final int id);

	io.reactivex.a_2 addMessage(final Message message, final String text);

	io.reactivex.a_2 updateMessage(final int id, final Message message, final String text);

	io.reactivex.a_2 saveSizes(final List <Message> messages);
}
