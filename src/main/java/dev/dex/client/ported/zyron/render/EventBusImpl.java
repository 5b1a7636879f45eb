/*
 * Routes posted events to annotated methods found by reflection. subscribe() scans the
 * subscriber's class chain once and records one Handler per method. post() walks the handler list
 * and invokes each handler whose parameter type fits, and unsubscribe() flags and drops a
 * subscriber's handlers. The list is copy-on-write, so a post iterates a fixed snapshot while the
 * locked subscribe and unsubscribe change it.
 */
package dev.dex.client.ported.zyron.render;

import dev.dex.client.ported.zyron.event.EventBus;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.Zyron;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Calls each subscriber's SubscribeEvent methods (private ones too, also those declared in
 * superclasses) whose one parameter accepts the posted event. Posting may happen on any thread,
 * and a handler may unsubscribe while an event is being posted.
 */
@Environment(EnvType.CLIENT)
public final class EventBusImpl implements EventBus {
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void subscribe(Object subscriber) {
        // Compared by identity, so subscribing the same object twice does nothing and its methods
        // never run twice for one event.
        if (this.handlers.stream().anyMatch(handler -> handler.subscriber == subscriber)) {
            return;
        }
        // Stops before Object and scans the most derived class first; an overriding method and the
        // method it overrides are both registered if both carry the annotation.
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                    // Lets private and package-private methods be invoked from post().
                    method.setAccessible(true);
                    this.handlers.add(new Handler(subscriber, method));
                }
            }
        }
    }

    @Override
    public synchronized void unsubscribe(Object subscriber) {
        for (Handler handler : this.handlers) {
            if (handler.subscriber == subscriber) {
                // A post already iterating the old snapshot would still reach this handler, so the
                // flag makes that post skip it.
                handler.removed = true;
                this.handlers.remove(handler);
            }
        }
    }

    /**
     * A handler that throws is logged and the others still run.
     */
    @Override
    public <T> T post(T event) {
        for (Handler handler : this.handlers) {
            // isInstance lets a handler for a supertype receive its subtypes, while a handler with
            // a primitive parameter never matches.
            if (handler.removed || !handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.subscriber, event);
            } catch (InvocationTargetException exception) {
                // Logs the handler's own exception rather than the reflection wrapper.
                Zyron.LOG.error("Event handler {} failed on {}", handler.method, event.getClass().getSimpleName(), exception.getCause());
            } catch (IllegalAccessException exception) {
                Zyron.LOG.error("Event handler {} cannot be called", handler.method, exception);
            }
        }
        return event;
    }

    private static final class Handler {
        private final Object subscriber;
        private final Method method;
        /**
         * Volatile, so a removal made on one thread is seen by a post running on another.
         */
        private volatile boolean removed;

        private Handler(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
        }
    }
}
