package com.evladex.testing;

import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.utils.ActionProximityNotificationManager;
import com.evladex.chauffeur.utils.ChatManager;
import com.evladex.driver.managers.NotificationsFloatingBubbleManager;

import java.lang.reflect.Field;

/**
 * Logs the seeded driver in as the app does. Each test runs a new Application in the same process, so the app's
 * process-wide objects that keep the first Application's preferences or graph (the older network clients, the chat,
 * proximity and bubble managers) are dropped first, as a new process would start without them.
 */
public final class Session {

    private Session() {
    }

    public static MainActivity logIn() throws Exception {
        clear(RetrofitClient.class, "retrofit", "retrofitLongPolling", "retrofitAuthenticate", "retrofitTest");
        clear(ChatManager.class, "sInstance");
        clear(ActionProximityNotificationManager.class, "sInstance");
        clear(NotificationsFloatingBubbleManager.class, "sInstance");
        return MainActivityTest.logInAndOpenMain();
    }

    private static void clear(Class<?> type, String... fields) throws ReflectiveOperationException {
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
