/*
 * Predicate that decides whether a registered entry may be used.
 */
package dispatch;

public interface Condition2<T> {
    boolean matches(T nullable);
}
