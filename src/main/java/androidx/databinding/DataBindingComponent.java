package androidx.databinding;

/**
 * The component the app's bindings are built with. The app declares no instance binding
 * adapters, so it carries no getters; bindings receive it and pass it on, and it may be null.
 */
public interface DataBindingComponent {
}
