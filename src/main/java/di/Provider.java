package di;

/** Supplies an instance on each get(); the in-app messaging service factory reads its parts through it. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
