// Stand-in for Fabric API's EventFactory (see README: stubs/): an array-backed event whose invoker
// is rebuilt from the current listeners on every registration.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            @SuppressWarnings("unchecked")
            private T[] listeners = (T[]) Array.newInstance(type, 0);

            { invoker = invokerFactory.apply(listeners); }

            @Override
            public synchronized void register(T listener) {
                listeners = Arrays.copyOf(listeners, listeners.length + 1);
                listeners[listeners.length - 1] = listener;
                invoker = invokerFactory.apply(listeners);
            }
        };
    }

    private EventFactory() {}
}
