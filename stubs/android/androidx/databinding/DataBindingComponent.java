// Stand-in for the unserved data-binding runtime, written from the project's callers. The app
// declares no binding adapters that need a component, so the interface has no members; the
// generated code only passes it through.
package androidx.databinding;

public interface DataBindingComponent {
}
