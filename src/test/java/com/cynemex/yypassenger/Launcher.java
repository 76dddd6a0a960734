/*
 * Boots the app in Robolectric against local API and socket servers: it points AppConfig at both,
 * stores a signed-in token, launches the manifest's launcher activity through to resumed, creates
 * the services it started, and waits for the socket to log in. Then it optionally clicks one view,
 * prints the visible view tree and saves a PNG of the window.
 */
package com.cynemex.yypassenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.yypassenger.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.ApiServer;
import server.SocketServer;

/**
 * Starts the program under Robolectric, as the device would: the stand-in servers first, then the manifest's
 * MAIN/LAUNCHER activity, brought to resumed; prints the screen and writes target/screenshots/launcher.png.
 *
 *   mvn -q test -Dtest=Launcher [-Dtab=N]
 *
 * Not matched by Surefire's default includes, so plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        // stand-in servers: the API and the push socket
        ApiServer apiServer = ApiServer.start(15000);
        // Both URLs are set before the activity is built, so anything it reads from AppConfig
        // during startup already sees the local servers.
        AppConfig.setServerUrl(apiServer.getUrl());
        SocketServer socketServer = SocketServer.startLocal();
        AppConfig.setSocketUrl(socketServer.getUrl());
        // Accepting an order on the API server triggers the socket server's orderAccepted, tying
        // the two servers together.
        apiServer.onAccept(socketServer::orderAccepted);
        // a signed-in passenger, as LoginActivity leaves one, so that the socket logs in
        com.cynemex.yypassenger.common.Application.getAppComponent().userRepository()
                .setToken(apiServer.signIn("13800000000"));

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launching " + cls.getName() + " (application " + app.getClass().getName() + ")");
        // setup drives the activity through create, start, resume and visible, laying out its
        // window for the dump and screenshot.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // the host creates the services the activity started, then waits for the socket login
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class),
                    started).create();
        }
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // main-thread callbacks from the socket can run; it continues even if no LOGIN arrives.
        for (int i = 0; i < 100 && socketServer.received("LOGIN") == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Socket stand-in at " + socketServer.getUrl() + ": logins " + socketServer.received("LOGIN"));
        shadowOf(Looper.getMainLooper()).idle();
        // tab is a view id from -Dtab; 0 or absent skips the click.
        int tab = Integer.getInteger("tab", 0);
        if (tab > 0) {
            activity.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Screen of " + cls.getSimpleName() + ":");
        dump(activity.getWindow().getDecorView(), "  ");
        System.out.println("Screenshot: " + screenshot(activity, new File("target/screenshots/launcher.png")));
    }

    /**
     * Needs a laid-out decor view, since a zero width or height makes createBitmap throw; creates
     * the parent folder if missing and returns the absolute path.
     */
    static File screenshot(Activity activity, File out) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsoluteFile();
    }

    private static void dump(View v, String indent) {
        // An invisible or zero-sized view is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids without a resource entry, such as generated ones, print as the raw number.
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
