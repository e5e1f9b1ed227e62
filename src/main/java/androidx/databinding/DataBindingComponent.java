package androidx.databinding;

/**
 * The app's binding component type. No layout uses a binding adapter that needs an instance, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
