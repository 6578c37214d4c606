package androidx.databinding;

/**
 * Holder of instance binding adapters. The app's binding adapters are all static, so it declares
 * nothing.
 */
public interface DataBindingComponent {
}
