// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil (not served by the
// registry): sets an activity's layout and asks the app's mapper, then the mappers it depends on,
// for the layout's binding.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(new com.dormelin.weeye.DataBinderMapperImpl(), content.getChildAt(0), layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding == null) binding = bind(dependency, root, layoutId);
        }
        return binding;
    }
}
