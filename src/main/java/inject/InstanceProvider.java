package inject;

/** Supplies an instance on each get(); the in-app messaging factories implement it. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
