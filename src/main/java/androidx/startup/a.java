/*
 * Lazily created singleton that finds initializer classes listed in the metadata of
 * InitializationProvider and runs each one after its dependencies. a() reads the metadata and
 * calls b for every matching class, while d runs a single initializer on demand. b builds each
 * initializer through its no-arg constructor and recurses depth-first into its dependencies. It
 * caches each create result in a_4, so every class is created at most once. Singleton creation and
 * b share the lock e.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a {

    /**
     * Volatile so that the double-checked read in c sees a fully constructed instance.
     */
    private static volatile a d;
    private static final Object e = new Object();

    /**
     * Created results, keyed by initializer class. containsKey is used, so a create that returned
     * null still counts as done.
     */
    final Map<Class<?>, Object> a_4;
    /**
     * Classes found in the metadata by a(); nothing in this class reads the set back.
     */
    final Set<Class<? extends Initializer<?>>> b;

    final Context c_3;

    a(Context context) {
        // Only the application context is kept, so a passed activity context is not held.
        this.c_3 = context.getApplicationContext();
        b = new HashSet<>();
        a_4 = new HashMap<>();
    }

    /**
     * Lazy-loads the singleton instance.
     *
     * @param context an instance of {@link Context}.
     * @return the singleton.
     */
    public static a c(Context context) {
        // Checked again inside the lock, so two threads racing here still build only one instance.
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a(context);
                }
            }
        }
        return d;
    }

    /**
     * Only metadata entries whose value equals the string resource androidx_startup are used, and
     * each key is loaded as a class. Classes not assignable to Initializer are skipped.
     */
    void a() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(c_3.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo = c_3.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = c_3.getString(R.string.androidx_startup);
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Comparing from the startup string means that a key whose value is missing or
                    // not a string never matches.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            b.add(component);
                            // One initializing set is shared across the loop. Entries are removed
                            // as each class finishes, so the set holds only the current dependency
                            // chain.
                            b(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    <T> T b(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        // The lock is reentrant, so the recursive call for dependencies re-enters it on the same
        // thread.
        synchronized (e) {
            boolean traceEnabled = Trace.isEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // Example: if A lists B and B lists A, b(A) adds A and b(B) adds B. B's dependency
                // A is then found in the set, and this throws.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!a_4.containsKey(component)) {
                    // Marked before its dependencies run, so any chain that leads back here is
                    // caught as a cycle.
                    initializing.add(component);
                    try {
                        // Any failure from here on is wrapped into StartupException by the catch
                        // below, once per level of recursion. This includes a cycle error thrown
                        // by a nested call.
                        Object instance = component.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = (Initializer<?>) instance;
                        List<Class<? extends Initializer<?>>> dependencies =
                                initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                if (!a_4.containsKey(clazz)) {
                                    b(clazz, initializing);
                                }
                            }
                        }
                        // Runs only after every dependency has a cached result.
                        result = initializer.create(c_3);
                        initializing.remove(component);
                        a_4.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    // A class already created returns its cached result without building a new
                    // instance.
                    result = a_4.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Initializes a given initializer along with its dependencies.
     *
     * @param initializer the initializer to initialize.
     * @param <T>         the type of the component that is created by the initializer.
     * @return the created instance of type {@code T}.
     */
    public <T> T d(Class<? extends Initializer<T>> initializer) {
        // A fresh set for each call, so cycle tracking starts empty for every top-level request.
        return b(initializer, new HashSet<>());
    }
}
