/*
 * Mutable holder for one route's figures; the boxed fields stay null until a parser sets them.
 */
package model;

import java.util.List;

/**
 * A route as the routing service answers it: duration (s), distance (m), its steps and its
 * encoded polyline.
 */
public class RouteData {
	public Long duration;
	public Long distance;
	public String polyline;
	public List<Step> steps;
}
