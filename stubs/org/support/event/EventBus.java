/* Stand-in for org.support.event.EventBus, a renamed copy of EventBus (not served): hands on to the default bus
 * of org.greenrobot.eventbus 3.0.0, so events posted here reach the subscribers registered there. */
package org.support.event;

public class EventBus {

    private static volatile EventBus defaultInstance;

    private EventBus() {
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
