/*
 * The start of the program on this machine, where Robolectric is the Android host: starts the
 * stand-in backend (StandInServer) on 127.0.0.1, launches the launcher activity (SplashActivity),
 * follows the activities it starts, types the seeded account into the login screen and logs in,
 * then prints what the home screen shows (visible texts and controls) and saves a screenshot to
 * target/screen.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.teldevo.web.app.carpettechnician.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.dralero.smartposservice.PrintServiceStandIn;
import com.teldevo.web.app.carpettechnician.LoginActivity;
import com.teldevo.web.app.carpettechnician.SplashActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    @Test
    public void start() throws Exception {
        PrintServiceStandIn.install();
        StandInServer server = new StandInServer(0);
        server.start();
        System.setProperty("carpet.bootstrap", server.baseUrl());
        try {
            LoginActivity login = (LoginActivity) follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
            show(login);
            login.binding.username.setText(StandInServer.SEED_MOBILE);
            login.binding.password.setText(StandInServer.SEED_PASSWORD);
            login.binding.login.performClick();
            show(follow(login));
        } finally {
            server.stop();
        }
    }

    /** Lets the activity run (up to 10 s), then goes on to the activity it started, if any. */
    static Activity follow(Activity activity) {
        for (int i = 0; i < 100; i++) { // the network answers meanwhile
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
                i = 0;
            }
        }
        return activity;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            if (text.length() > 0 || !hint.isEmpty()) System.out.println(indent + kind + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
