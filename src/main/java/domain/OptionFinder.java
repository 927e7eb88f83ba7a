package domain;

/** Picks the amount to show among a list of charges (DispatchFunction kind 22). */
public class OptionFinder {
}
