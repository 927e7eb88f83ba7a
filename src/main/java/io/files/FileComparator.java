/*
 * Provides three orderings chosen by order: files by name in reverse, files by a fixed-length name
 * prefix, and sessions by uuid and then session id.
 */
package io.files;

import domain.Session;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public final int order;

    public static final FileComparator BY_NAME_DESC = new FileComparator(0);
    public static final FileComparator BY_PREFIX = new FileComparator(1);
    public static final FileComparator BY_SESSION_ID = new FileComparator(2);

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.order) {
            case 0:
                File leftFile = (File) left;
                File rightFile = (File) right;
                // Swapping the operands reverses natural order, so "b.txt" sorts before "a.txt".
                return rightFile.getName().compareTo(leftFile.getName());

            case 1:
                File leftFile2 = (File) left;
                File rightFile2 = (File) right;
                String leftString = leftFile2.getName();
                int prefixLength = ReportFiles.PREFIX_LENGTH;
                // Only the first PREFIX_LENGTH characters count, so names sharing a prefix compare
                // equal. A name shorter than that length throws StringIndexOutOfBoundsException.
                return leftString.substring(0,
                        prefixLength).compareTo(
                        rightFile2.getName().substring(0, prefixLength));

            default:
                Session leftSession = (Session) left;
                Session rightSession = (Session) right;
                // Uuids compare ignoring case, so "ABC" and "abc" tie and fall back to a
                // case-sensitive sessionId comparison.
                int uuidComparison = leftSession.uuid.compareToIgnoreCase(
                        rightSession.uuid);

                return (uuidComparison == 0) ?
                        leftSession.sessionId.compareTo(rightSession.sessionId) :
                        uuidComparison;
        }
    }
}
