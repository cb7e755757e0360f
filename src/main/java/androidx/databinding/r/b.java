/*
 * Stores a value on a view under an int key and returns whatever that key held before. From API 14
 * it uses the view's keyed tags. Below API 14 it keeps, for each key, a WeakHashMap from view to a
 * weak reference of the value, guarded by one lock.
 */
package androidx.databinding.r;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class b
{
    private static final SparseArray<WeakHashMap<View, WeakReference<?>>> a = new SparseArray<>();

    public static <T> T a(View view, T value, int key) {
        if (Build.VERSION.SDK_INT >= 14) {
            T old = (T)view.getTag(key);
            view.setTag(key, value);
            return old;
        } else {
            synchronized (a) {
                WeakHashMap<View, WeakReference<?>> viewTagMap = a.get(key);
                if (viewTagMap == null) {
                    viewTagMap = new WeakHashMap<>();
                    a.put(key, viewTagMap);
                }
                WeakReference<?> ref;
                // A null value removes the entry, so the previous value is still returned and
                // nothing new is stored.
                if (value == null) {
                    ref = viewTagMap.remove(view);
                } else {
                    ref = viewTagMap.put(view, new WeakReference<Object>(value));
                }
                // The old value comes back null when none was stored or when its weak reference
                // has already been cleared.
                if (ref == null) {
                    return null;
                }
                return (T) ref.get();
            }
        }
    }
}
