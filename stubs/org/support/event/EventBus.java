/* Stand-in for org.support.event.EventBus, a renamed copy of EventBus (not served): hands on to the default bus
 * of org.greenrobot.eventbus 3.0.0, so events posted here reach the subscribers registered there. */
package org.support.event;

public class EventBus {

    private static volatile EventBus defaultInstance;

    private final org.greenrobot.eventbus.EventBus bus;

    private EventBus(org.greenrobot.eventbus.EventBus bus) {
        this.bus = bus;
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus(org.greenrobot.eventbus.EventBus.getDefault());
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.post(event);
    }
}
