/*
 * Stand-in for Google Play services' fused location provider, a host program Robolectric's device
 * lacks (the library's own client fails there with SERVICE_INVALID). LocationServices hands out a
 * client whose getLastLocation() answers the newest last known fix of the device's
 * LocationManager providers (null when there is none), which Robolectric's
 * ShadowLocationManager.simulateLocation feeds. The app calls nothing else on the client; other
 * calls throw. Registered in robolectric.properties.
 */
package com.teldevo.web.app.carpettechnician.stubs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation") && method.getParameterCount() == 0) {
                        return Tasks.forResult(lastLocation(manager));
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "FusedLocationProviderClient";
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private static Location lastLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
