/*
 * Does the same pairing as SummaryMapper but for a Sample: its device id together with its entries
 * mapped through a MappingFunction that receives this mapper.
 */
package app.mapping;

import app.connection.MappingFunction;

import com.multibrains.core.log.Logger;

import java.util.function.Function;

import logging.LoggerFactory;

import messages.Sample;

import util.Pair;

import utils.ListUtils;

public class TripMapper implements Function {

	public final Logger logger = LoggerFactory.instance.create(TripMapper.class, null);

	@Override
	public Object apply(Object object) {
		Sample input = (Sample) object;
		return new Pair<>(input.deviceId, ListUtils.map(input.entries, new MappingFunction(this)));
	}
}
