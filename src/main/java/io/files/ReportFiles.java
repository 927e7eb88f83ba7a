/*
 * Constant holder; with PREFIX_LENGTH 8, names that start with the same eight characters fall into
 * one group.
 */
package io.files;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Report files: their text charset and the length of the name prefix they are grouped by. */
public final class ReportFiles {
	public static final Charset CHARSET = StandardCharsets.UTF_8;
	public static final int PREFIX_LENGTH = 8;
}
