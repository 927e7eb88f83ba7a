package sections;

/** One entry of a sectioned list: an item of type I or a header of type H, by its kind K. */
public interface SectionEntry<I, H, K> {
}
