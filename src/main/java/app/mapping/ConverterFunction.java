/*
 * A single Function class whose behavior is picked by the kind given at construction: kind 0 turns
 * a ChannelState into a DeviceSnapshot of its id and value.
 */
package app.mapping;

import java.util.function.Function;

import java.util.Set;

import messages.ChannelState;
import messages.SelectionMessage;

import snapshot.DeviceSnapshot;

import utils.ListUtils;

public class ConverterFunction implements Function<Object, Object> {

	public final int kind;

	public ConverterFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object object) {
		switch (kind) {
			case 0: {
				ChannelState channelState = (ChannelState) object;
				return new DeviceSnapshot(channelState.id, channelState.value);
			}
			// Every non-zero kind takes this branch, so the input must be a Set or the cast throws
			// ClassCastException.
			default: {
				SelectionMessage message = new SelectionMessage();
				message.values = ListUtils.toList((Set) object);
				return message;
			}
		}
	}
}
