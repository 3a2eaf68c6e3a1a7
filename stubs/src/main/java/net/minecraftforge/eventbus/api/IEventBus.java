// Stand-in for Forge 36.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/** Listeners by event type, called in priority order. */
public class IEventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null) continue;
            listeners.add(new Object[] {method.getParameterTypes()[0], subscribe.priority(), (Consumer<Event>) event -> {
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }});
        }
        listeners.sort(Comparator.comparing(listener -> (EventPriority) listener[1]));
    }

    /** The mod bus posts only lifecycle events, each of which such a listener takes. */
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Object[] {Event.class, EventPriority.NORMAL, consumer});
    }

    @SuppressWarnings("unchecked")
    public boolean post(Event event) {
        // Keeps calling listeners after a cancel; Forge skips those without receiveCanceled.
        for (Object[] listener : listeners) {
            if (((Class<?>) listener[0]).isInstance(event)) ((Consumer<Event>) listener[2]).accept(event);
        }
        return event.isCanceled();
    }
}
