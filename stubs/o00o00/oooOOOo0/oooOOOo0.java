// Stand-in for the dependency-injection runtime's provider interface (under its shrunk name), which the
// generated app/di classes implement and hold.
package o00o00.oooOOOo0;

public interface oooOOOo0<T> {
    T get();
}
