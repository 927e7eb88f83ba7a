package model;

/**
 * One step of a route.
 */
public class Step {
}
