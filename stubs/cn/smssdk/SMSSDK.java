// Stand-in for the MobTech SMSSDK: no SMS can be sent here. A requested code is kept in the
// stand-in's outbox (sentCode) instead of being texted; submitting it verifies the phone.
package cn.smssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    private static final Map<String, String> outbox = new HashMap<String, String>();

    /** The code that the SMS to this phone would have carried, or null. */
    public static String sentCode(String phone) {
        return outbox.get(phone);
    }

    public static void getVerificationCode(String country, String phone) {
        outbox.put(phone, String.valueOf(1000 + new Random().nextInt(9000)));
        notify(2, -1, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean ok = code != null && code.equals(outbox.get(phone));
        notify(3, ok ? -1 : 0, ok ? null : "{\"status\":468}");
    }

    private static void notify(int event, int result, Object data) {
        for (EventHandler h : new ArrayList<EventHandler>(handlers)) h.afterEvent(event, result, data);
    }
}
