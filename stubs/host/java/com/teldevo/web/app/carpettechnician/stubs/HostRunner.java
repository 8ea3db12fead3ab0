/*
 * The Android host of this machine: Robolectric's runner, with the device's keystore stand-in
 * (AndroidKeyStoreStandIn) registered while each test runs, before the application starts. As a
 * new process would, each test starts without the app's process-wide singletons of the last one.
 */
package com.teldevo.web.app.carpettechnician.stubs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        AndroidKeyStoreStandIn.install();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // The device's clock shows today's date, like the server's (Robolectric starts it at 1970).
        sandbox.getRobolectricClassLoader().loadClass("android.os.SystemClock")
                .getMethod("setCurrentTimeMillis", long.class).invoke(null, System.currentTimeMillis());
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        AndroidKeyStoreStandIn.uninstall();
        ClassLoader app = bootstrappedMethod.getDeclaringClass().getClassLoader();
        reset(app, "com.teldevo.web.app.carpettechnician.di.SecurePrefsManager", "sharedPrefs");
        reset(app, "com.teldevo.web.app.carpettechnician.ui.SpotlightHelper", "INSTANCE");
        reset(app, "com.lanmedor.sdk.hybrid.util.DeviceTransManager", "instance");
        reset(app, "com.lanmedor.sdk.hybrid.api.SDKManager", "mDeviceTransManager");
        reset(app, "com.lanmedor.sdk.hybrid.api.SDKManager", "mSystemManager");
        reset(app, "com.calsadex.sdk.system.SystemManager", "mSystemManager");
        reset(app, "com.calsadex.sdk.system.SystemManager", "mPerm");
        reset(app, "com.teldevo.web.app.carpettechnician.network.RetrofitClientInstanceMap", "retrofit");
    }

    private static void reset(ClassLoader loader, String className, String field) {
        try {
            Field f = Class.forName(className, false, loader).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
