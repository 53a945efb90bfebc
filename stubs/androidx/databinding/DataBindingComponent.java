/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
 * In a generated build this interface carries getters for instance binding adapters; the app's
 * bindings use static adapters only, so it has no members: it is the type of the component
 * argument that every binding and mapper passes along (null in practice).
 */
package androidx.databinding;

/** Supplies instance binding adapters to bindings; this app's bindings need none. */
public interface DataBindingComponent {
}
