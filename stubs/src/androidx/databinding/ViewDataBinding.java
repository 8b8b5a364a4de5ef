// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the base of
// a data-bound layout's binding; no layout of the app is data-bound.
package androidx.databinding;

public abstract class ViewDataBinding {
}
