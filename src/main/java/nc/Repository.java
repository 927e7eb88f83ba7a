/*
 * Keeps companies in a concurrent map keyed by name; adding a company whose name is already
 * present replaces the old one.
 */
package nc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The companies (stores) known to the app, by name. */
public class Repository {
	public final Map<String, Company> companies = new ConcurrentHashMap<>();

	public void add(Company company) {
		companies.put(company.name, company);
	}

	/** The company of that name, null when none (or no name). */
	public Company findCompany(String name) {
		// The null check is needed because ConcurrentHashMap.get throws on a null key.
		return name == null ? null : companies.get(name);
	}
}
