package data;

/** The backend's data that services read and change (implemented by store.DataService). */
public interface Repository {
}
