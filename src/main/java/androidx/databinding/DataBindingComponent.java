package androidx.databinding;

/**
 * The component that the data binding compiler writes for the app (it isn't in the runtime library). It holds a
 * getter for each binding adapter written as an instance method; the app's are all static, so it has none.
 */
public interface DataBindingComponent {
}
