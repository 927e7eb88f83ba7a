package model;

/**
 * An item of a list answer.
 */
public class Item {
}
