package androidx.databinding;

/**
 * What a data-binding build generates in the app: the app declares no binding adapters that need
 * an instance, so the component has no members.
 */
public interface DataBindingComponent {
}
