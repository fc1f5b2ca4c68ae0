package androidx.databinding;

/**
 * The app-level binding component. The project declares no instance binding adapters, so it has
 * no getters; the bindings receive it (or null) and pass it on.
 */
public interface DataBindingComponent {
}
