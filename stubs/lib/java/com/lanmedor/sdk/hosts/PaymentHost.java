/*
 * Stand-in for the ten payment host apps behind the client libraries com.lanmedor.sdk.{irankish,
 * sepIkcc,fanava,airik,sayan,sepehr,parsian,navaco,sep,mehrana}.rahyab.api, which cannot be had.
 * Their SDKManager stand-ins hand every request here. It is answered later on the main thread, as
 * a host app's result would come: through the callback's failure method (not the initialization
 * one), with NOT_PAID for the code, NOT_PAID_MESSAGE in the first text and "" in the others.
 * A test that sets paidWith gets the success method instead, its texts filled in order.
 */
package com.lanmedor.sdk.hosts;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PaymentHost {
    public static final int NOT_PAID = 402;
    public static final String NOT_PAID_MESSAGE = "not paid";
    /** Set by a test for a host that pays; null (not paid) otherwise. */
    public static String[] paidWith;

    private PaymentHost() {
    }

    public static void answer(Object callback) {
        String[] paid = paidWith;
        for (Method m : callback.getClass().getInterfaces()[0].getMethods()) {
            String name = m.getName();
            if (!name.endsWith(paid != null ? "Succeed" : "Failed") || name.contains("Initialization")) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            int text = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = NOT_PAID;
                } else if (paid != null) {
                    args[i] = text < paid.length ? paid[text++] : "";
                } else {
                    args[i] = text++ == 0 ? NOT_PAID_MESSAGE : "";
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    m.invoke(callback, args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
