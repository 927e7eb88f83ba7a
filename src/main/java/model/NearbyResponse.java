/*
 * Fixes the element type of ItemsResponse to Reading and adds nothing else.
 */
package model;

import java.util.List;

/**
 * The places found around a point; items is null when the answer had none.
 */
public class NearbyResponse extends ItemsResponse<Reading> {
	public NearbyResponse(List<Reading> items) {
		super(items);
	}
}
