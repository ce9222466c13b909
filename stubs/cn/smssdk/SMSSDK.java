// Stand-in for the MobTech SMSSDK: no SMS can be sent here; handlers are only kept and dropped.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }
}
