package com.dormelin.weeye.view.activity.cloud.svm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One view model of a class shared by the pages of a flow (a plan page and the pages it opens):
 * each page that asks for it holds it until it is destroyed, and the view model is cleared when
 * the last of them is gone.
 */
public class ShareViewModelProvider {
    private static final Map<Class<?>, ViewModelStore> stores = new HashMap<>();
    private static final Map<Class<?>, Set<Object>> owners = new HashMap<>();

    public static <T extends ViewModel> T get(ComponentActivity owner, Class<T> cls) {
        ViewModelStore store = stores.get(cls);
        if (store == null) {
            store = new ViewModelStore();
            stores.put(cls, store);
            owners.put(cls, new HashSet<>());
        }
        if (owners.get(cls).add(owner)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) release(cls, owner);
            });
        }
        return new ViewModelProvider(store,
                ViewModelProvider.AndroidViewModelFactory.getInstance(owner.getApplication())).get(cls);
    }

    private static void release(Class<?> cls, Object owner) {
        Set<Object> set = owners.get(cls);
        if (set == null || !set.remove(owner) || !set.isEmpty()) return;
        owners.remove(cls);
        stores.remove(cls).clear();
    }
}
