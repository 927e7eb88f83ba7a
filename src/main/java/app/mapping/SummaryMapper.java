/*
 * Casts its input to SummaryMessage and pairs the device id with its entries, each mapped through
 * a MappingFunction built around this mapper.
 */
package app.mapping;

import app.connection.MappingFunction;

import java.util.function.Function;

import messages.SummaryMessage;

import util.Pair;

import utils.ListUtils;

public class SummaryMapper implements Function {

	@Override
	public Object apply(Object object) {
		SummaryMessage input = (SummaryMessage) object;
		return new Pair<>(input.deviceId, ListUtils.map(input.entries, new MappingFunction(this)));
	}
}
