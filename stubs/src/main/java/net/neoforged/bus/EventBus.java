// Plain stand-in for NeoForge 21.1.
package net.neoforged.bus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.jodah.typetools.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import org.apache.commons.lang3.exception.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Object> action) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final boolean modBus;

    // register() takes only the IModBusEvent listeners on a mod bus, only the others on the game bus
    public EventBus(boolean modBus) {
        this.modBus = modBus;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve event type of " + listener);
        addListener((Class<T>) type, listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, e -> listener.accept((T) e)));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            // A method for the other bus's kind of event is skipped silently, where NeoForge
            // throws on registration.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
                    || Modifier.isStatic(m.getModifiers()) != statics
                    || IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]) != modBus) continue;
            m.setAccessible(true);
            Object self = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(self, e);
                } catch (ReflectiveOperationException ex) {
                    ExceptionUtils.rethrow(ex instanceof InvocationTargetException ? ex.getCause() : ex);
                }
            }));
        }
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Listener l : listeners) {
            // Stops at the first cancellation and ignores priorities, so later listeners never see
            // a cancelled event, even those NeoForge would call because they accept cancelled
            // events.
            if (event instanceof ICancellableEvent c && c.isCanceled()) break;
            if (l.type().isInstance(event)) l.action().accept(event);
        }
        return event;
    }
}
