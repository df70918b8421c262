package androidx.databinding;

/**
 * What the data-binding compiler would generate: no binding adapters need a component here, so the
 * interface is empty.
 */
public interface DataBindingComponent {
}
