/*
 * Holds one profile and decides whether its options are offered.
 */
package filters;

import data.ServiceProfile;

/** Tells whether a profile's options are offered, given whether the order's filter is on. */
public class OptionFilter {
	public ServiceProfile option;

	public void setOption(ServiceProfile option) {
		this.option = option;
	}

	public boolean accepts(boolean filterEnabled) {
		// With no profile, the check never passes. An unfiltered profile always passes, and a
		// filtered one passes only when the filter is enabled.
		return option != null && (!option.filtered || filterEnabled);
	}
}
