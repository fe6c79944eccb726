package androidx.databinding;

/**
 * Referenced by the data-binding runtime and the binding classes; the app declares no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
