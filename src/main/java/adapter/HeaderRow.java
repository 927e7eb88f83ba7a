package adapter;

/** The view contract of a header row of a sectioned list (adapter.RowView serves it). */
public interface HeaderRow {
}
