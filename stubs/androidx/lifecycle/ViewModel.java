// Stand-in for androidx ViewModel: the base of the view models, made by ViewModelProvider.
package androidx.lifecycle;

/**
 * No onCleared hook, unlike androidx.
 */
public abstract class ViewModel {
}
