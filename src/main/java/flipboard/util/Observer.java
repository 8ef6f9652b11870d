/*
 * A generic three-argument callback; AppStateHelper calls it with itself, a Message and the
 * activity.
 */
package flipboard.util;

public interface Observer<T, M, A> {
    void notify(T target, M message, A arg);
}
