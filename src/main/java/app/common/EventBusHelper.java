/*
 * Thin static wrappers that register, unregister and post objects on the default EventBus, so
 * every caller shares one process-wide bus.
 */
package app.common;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        if (EventBus.getDefault() != null)
            EventBus.getDefault().unregister(object);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
}
