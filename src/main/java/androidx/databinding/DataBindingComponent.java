package androidx.databinding;

/**
 * Empty because every binding adapter in the app is static, so none needs an instance here.
 */
public interface DataBindingComponent {
}
