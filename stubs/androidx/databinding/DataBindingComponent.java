// Stand-in for androidx.databinding (not served): DataBindingComponent, the (empty) adapter component.
package androidx.databinding;

public interface DataBindingComponent {
}
