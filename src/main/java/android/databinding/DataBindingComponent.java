package android.databinding;

/**
 * The binding component handed to every generated binding. This app has no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
