/*
 * textRes returns an Android string resource id, which SectionList passes to setText.
 */
package adapter;

/** A field spec that names the string its widget shows beside the field's value (a list's footer, a placeholder). */
public interface Labeled {
	int textRes();
}
