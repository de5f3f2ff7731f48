package com.selsavex.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.a1anwang.okble.standin.StandInLock;
import com.a1anwang.okble.standin.StandInLocks;
import com.google.android.gms.location.standin.StandInPlayServices;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvivia.media.sdk.ShadowCodecWrapper;
import com.selsavex.home.uim.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (start that first:
 * {@code mvn -q test-compile exec:java@backend}), doing the host's part, what Android and the phone
 * give a user: Robolectric makes the application the manifest names (with TestApp's settings
 * pointing it at the stand-in), the launcher activity starts, and every activity of the app it
 * starts from there is started in turn over a back stack (the one below pauses and stops, comes
 * back when the top one finishes, and gets the result it asked for); a start of another app is
 * printed and not started. A permission request is answered as a user who taps Allow. Bluetooth is
 * on, the app is installed with a signing certificate, the gallery holds a photo (PhoneMediaStore),
 * the camera app hands back that photo to a capture request, a fingerprint sensor has a finger enrolled,
 * and an exit of the app ends it, not the run.
 * Each screen is printed as the texts of its visible views, then those of its dialogs and popup
 * window; each toast and notification as it shows.
 * <p>
 * The user's actions come from standard input, one a line, and the app goes on after each:
 * {@code type <view id> <text>}, {@code tap <view id or shown text>},
 * {@code press <view id or shown text>} (a long press), {@code scroll [up] <view id or shown text>}
 * (the list holding it, down or up by its height), {@code back} (the back key), {@code wait <seconds>},
 * {@code push <key=value ...>} (a Firebase message: title and body its notification, the rest its
 * data), {@code notification} (a tap on the newest), {@code location <lat> <lng>} (the phone
 * moves), {@code pull <view id or shown text>} (a finger pulls the list holding it down),
 * {@code draw <view id> <points>} (a finger draws through points 1-9 of a 3x3 grid over it, or x,y),
 * {@code finger enrolled|other} (on the fingerprint sensor), {@code open <uri or action=..> [key=value ..]}
 * (another app starts an exported activity for a result), {@code drag <view id> <percent>} (a
 * finger on a seek bar), {@code restart} (the app ends and starts again over the same data), {@code show},
 * {@code quit}. The end of input quits. Taps, typing and long presses reach the topmost dialog or
 * popup first; {@code #n} after a view's id or text picks the n-th that shows (tap 1.0.0#2); a
 * disabled view takes no tap. Starts follow the manifest's launch modes and the intent's flags.
 * <p>
 * The stand-in's ports: system properties backend.http, backend.ws, backend.mqtt (18080, 18081
 * and 18883, as the stand-in's command uses); the BLE stand-in locks near the phone:
 * okble.standin.locks. It runs in a JVM of its own with the flags the tests run with (pom.xml's
 * surefire argLine).
 */
public class AppHost {

    public static void main(String[] args) throws Exception {
        setIfAbsent("backend.http", "18080");
        setIfAbsent("backend.ws", "18081");
        setIfAbsent("backend.mqtt", "18883");
        if (System.getProperty("apphost.run") == null) {
            System.exit(runInOwnJvm());
        }
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            // the phone trusts its cloud's file host (the app fetches firmware over https)
            FileHostTrust.trust("http://127.0.0.1:" + System.getProperty("backend.http"));
        } catch (IOException e) {
            System.out.println("(the phone trusts no file host: " + e + ")");
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void setIfAbsent(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    private static int runInOwnJvm() throws Exception {
        List<String> classPath = new ArrayList<>();
        ClassLoader loader = AppHost.class.getClassLoader();
        if (loader instanceof URLClassLoader) {
            for (URL url : ((URLClassLoader) loader).getURLs()) {
                classPath.add(path(url));
            }
        } else {
            classPath.add(System.getProperty("java.class.path"));
        }
        File testClasses = new File(path(AppHost.class.getProtectionDomain().getCodeSource().getLocation()));
        File hosts = new File(testClasses, "../../src/test/no-network.hosts").getCanonicalFile();
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-Drobolectric.usePreinstrumentedJars=false");
        cmd.add("-XX:+UnlockDiagnosticVMOptions");
        cmd.add("-XX:-BytecodeVerificationRemote");
        cmd.add("-Djdk.net.hosts.file=" + hosts);
        cmd.add("-Djava.security.manager=allow");
        cmd.add("-Dapphost.run=true");
        // Robolectric closes a ParcelFileDescriptor (a file the media store opens) through java.io's fd
        cmd.add("--add-opens=java.base/java.io=ALL-UNNAMED");
        for (String key : new String[]{"backend.http", "backend.ws", "backend.mqtt", StandInLocks.PROPERTY}) {
            if (System.getProperty(key) != null) {
                cmd.add("-D" + key + "=" + System.getProperty(key));
            }
        }
        cmd.add("-cp");
        cmd.add(String.join(File.pathSeparator, classPath));
        cmd.add(AppHost.class.getName());
        return new ProcessBuilder(cmd).inheritIO().start().waitFor();
    }

    private static String path(URL url) throws URISyntaxException {
        return new File(url.toURI()).getPath();
    }

    /** One session of the app, as Robolectric runs it. */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = ShadowCodecWrapper.class, instrumentedPackages = "com.jalvivia.media.sdk")
    public static class Session {
        /** The app's signing certificate (a self-signed X.509 one, DER), as an installed app has one. */
        private static final String CERTIFICATE = "308201493081f0a003020102020900edd5dec94023136b300a06082a8648ce3d0403023018311630140603550403130d"
                + "53656c736176657820486f6d653020170d3236313231363136333233355a180f32313236313132323136333233355a30"
                + "18311630140603550403130d53656c736176657820486f6d653059301306072a8648ce3d020106082a8648ce3d030107"
                + "034200048734ae48f6274e5525c00fbaafb1cd9c725899f1707afcc9c5fbfb0b23f98b33b3dd7ab617042d3c2e6511cd"
                + "599e18c71bbae0c9e455791d372ff743f8f297c5a321301f301d0603551d0e04160414d36ed0b49b2c576310d34defa7"
                + "27bc0df34a71b9300a06082a8648ce3d0403020348003045022100881f63b2cbd61c39cda975b3be9e9c10e35ae3d9b6"
                + "8169c6084a837a15178f40022054cc83d7e8cb6ede01876b00521c8567388c599d17ed5231d37881d4d8153d83";

        /** What the input queue holds after the user's last line. */
        private static final String END = new String("(end of input)");

        /** The app's screens, the last on top, as Android's back stack holds them. */
        private final List<Shown> stack = new ArrayList<>();
        private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        /** The system's permission dialogs the app opened, not yet answered. */
        private final List<Intent> permissionDialogs = new ArrayList<>();
        private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
        private List<String> shown = new ArrayList<>();
        private int toasts;
        private int exits;
        private int fingerFails;
        private BiometricPrompt promptShown;
        /** The screen another app started for a result, until it hands the result back. */
        private Activity askedByOtherApp;

        /** A screen on the back stack, and the screen that asked for its result (or null). */
        private static final class Shown {
            final ActivityController<? extends Activity> controller;
            final Activity asker;
            final Intent request;
            boolean resumed = true;
            boolean stopped;

            Shown(ActivityController<? extends Activity> controller, Activity asker, Intent request) {
                this.controller = controller;
                this.asker = asker;
                this.request = request;
            }
        }

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // the phone: an exit of the app ends its process, not the phone; Bluetooth on; the
            // app installed with its signing certificate; a photo in its gallery
            AppRig.Guard.install();
            try {
                shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                        new Signature[]{new Signature(CERTIFICATE)};
                PhoneMediaStore.install(app);
                installCameraAndSensor(app);
                open(AppRig.launchIntent(new Intent()), -1);
                goOn();
                BlockingQueue<String> input = readInput();
                for (String line; (line = input.poll()) != END; ) {
                    if (line == null) {
                        goOn(1); // the app goes on while the user looks, as on a phone
                        continue;
                    }
                    String[] words = line.trim().split("\\s+", 3);
                    if (words[0].isEmpty()) {
                        continue;
                    }
                    if (!act(words)) {
                        break;
                    }
                    goOn();
                }
            } finally {
                AppRig.Guard.remove();
            }
        }

        /** The user's lines, read as they come; END after the last. */
        private static BlockingQueue<String> readInput() {
            BlockingQueue<String> input = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        input.add(line);
                    }
                } catch (IOException e) {
                    System.out.println("(input ended: " + e + ")");
                }
                input.add(END);
            }, "user input");
            reader.setDaemon(true);
            reader.start();
            return input;
        }

        /** Carries out one action; false to quit. */
        private boolean act(String[] words) throws Exception {
            switch (words[0]) {
                case "quit":
                    return false;
                case "show":
                    shown = new ArrayList<>();
                    return true;
                case "back":
                    Object top = layers().isEmpty() ? null : layers().get(layers().size() - 1);
                    if (top instanceof Dialog) {
                        backKey(root(top));
                    } else if (top instanceof PopupWindow && ((PopupWindow) top).isFocusable()) {
                        ((PopupWindow) top).dismiss();
                    } else if (screen() != null) {
                        backKey(root(screen()));
                    }
                    return true;
                case "wait":
                    // the time passes for the app and for the devices and servers it talks to
                    long end = System.currentTimeMillis() + Long.parseLong(words[1]) * 1000;
                    while (System.currentTimeMillis() < end) {
                        goOn(1);
                    }
                    return true;
                case "type":
                    View field = find(words[1]);
                    if (field instanceof TextView) {
                        ((TextView) field).setText(words.length > 2 ? words[2] : "");
                    }
                    return true;
                case "tap":
                case "press":
                    View view = find(line(words));
                    while (view != null && !view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View
                            && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent();
                    }
                    if (view == null) {
                        System.out.println("(nothing shown as \"" + line(words) + "\")");
                    } else if (!view.isEnabled()) {
                        System.out.println("(not enabled: \"" + line(words) + "\")"); // a disabled view takes the touch, no tap
                    } else if (view.getParent() instanceof AdapterView && words[0].equals("tap") && !view.isClickable()) {
                        // a row of a list view: the list takes the tap, as its touch handling does
                        // (a row with a click of its own takes the tap itself)
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else if (words[0].equals("tap")) {
                        view.performClick();
                    } else {
                        view.performLongClick();
                    }
                    return true;
                case "scroll":
                    if (words[1].equals("up") && words.length > 2) {
                        scroll(find(words[2]), -1);
                        return true;
                    }
                    scroll(find(line(words)), 1);
                    return true;
                case "drag":
                    drag(find(words[1]), Float.parseFloat(words[2].trim()));
                    return true;
                case "push":
                    push(line(words));
                    return true;
                case "notification":
                    tapNotification();
                    return true;
                case "location":
                    StandInPlayServices.setLocation(Double.parseDouble(words[1]), Double.parseDouble(words[2].trim()));
                    return true;
                case "pull":
                    pull(find(line(words)));
                    return true;
                case "draw":
                    draw(find(words[1]), words.length > 2 ? words[2].split("\\s+") : new String[0]);
                    return true;
                case "finger":
                    finger(words[1]);
                    return true;
                case "open":
                    openFromOtherApp(line(words));
                    return true;
                case "restart":
                    AppRig.restart();
                    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                    stack.clear();
                    permissionDialogs.clear();
                    open(AppRig.launchIntent(new Intent()), -1);
                    return true;
                case "doorbell":
                    doorbell(words[1]);
                    return true;
                case "door":
                    door(words[1], words.length > 2 && words[2].trim().equals("open"));
                    return true;
                default:
                    System.out.println("(actions: type <id> <text>, tap <id|text>, press <id|text>, scroll [up] <id|text>, back, wait <s>,"
                            + " push <key=value ...>, notification, location <lat> <lng>, pull <id|text>, draw <id> <points>,"
                            + " finger enrolled|other, open <uri|action=..> [key=value ...], drag <id> <percent>,"
                            + " door <ESN> open|close, doorbell <ESN>, restart, show, quit; <id|text>#n: the n-th)");
                    return true;
            }
        }

        /**
         * The back key pressed and let go over a window (a screen's or a dialog's), as the phone
         * hands it to the window on top: its key handling (onKeyDown, onKeyUp) runs, and
         * onBackPressed only when that leaves the key to it, as Android's onKeyUp does.
         */
        private static void backKey(View window) {
            long down = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }

        private static String line(String[] words) {
            return words.length > 2 ? words[1] + " " + words[2] : words[1];
        }

        /** Scrolls the list or scroll view that holds view (or is it) down (1) or up (-1) by its height. */
        private static void scroll(View view, int direction) {
            while (view != null && !view.canScrollVertically(direction)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                System.out.println("(nothing to scroll there)");
            } else if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(direction * view.getHeight());
            } else {
                view.scrollBy(0, direction * view.getHeight());
            }
        }

        /**
         * A finger on the screen: it touches down at the first point (window coordinates), moves
         * through the others a frame apart and lifts at the last; the window that shows view takes
         * the touch as the phone gives it (the screen's, a dialog's or a popup's).
         */
        private static void touch(View view, List<float[]> points) {
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i < points.size(); i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.get(i)[0], points.get(i)[1], 0);
                view.getRootView().dispatchTouchEvent(event);
                event.recycle();
                AppRig.idle(16);
            }
        }

        /**
         * A finger pulls down the list that holds view: from view's middle down by half the
         * window's height, slowly, then lifts, so a pull-to-refresh layout round the list refreshes.
         */
        private static void pull(View view) {
            if (view == null) {
                System.out.println("(nothing shown there)");
                return;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            float length = view.getRootView().getHeight() / 2f;
            List<float[]> points = new ArrayList<>();
            for (int i = 0; i <= 20; i++) {
                points.add(new float[]{x, y + length * i / 20});
            }
            points.add(new float[]{x, y + length});
            touch(view, points);
        }

        /**
         * A finger draws through the given points of view: a number 1 to 9 is the middle of that
         * cell of a 3x3 grid over the view, row by row (a pattern lock's points), "x,y" a point in
         * pixels from the view's top left; the finger passes in between as a line.
         */
        private static void draw(View view, String[] marks) {
            if (view == null || marks.length == 0) {
                System.out.println("(draw <view id> <points>: nothing to draw there)");
                return;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            List<float[]> points = new ArrayList<>();
            float[] last = null;
            for (String mark : marks) {
                float[] p;
                if (mark.contains(",")) {
                    String[] xy = mark.split(",");
                    p = new float[]{at[0] + Float.parseFloat(xy[0]), at[1] + Float.parseFloat(xy[1])};
                } else {
                    int k = Integer.parseInt(mark) - 1;
                    p = new float[]{at[0] + view.getWidth() * (2 * (k % 3) + 1) / 6f, at[1] + view.getHeight() * (2 * (k / 3) + 1) / 6f};
                }
                for (int i = 1; last != null && i < 4; i++) {
                    points.add(new float[]{last[0] + (p[0] - last[0]) * i / 4, last[1] + (p[1] - last[1]) * i / 4});
                }
                points.add(p);
                last = p;
            }
            points.add(last);
            touch(view, points);
        }

        /**
         * A finger on the phone's fingerprint sensor while the system's prompt shows: the enrolled
         * one passes; another is not recognized, and the fifth such try in a row locks the sensor
         * out, as Android's biometric prompt answers.
         */
        private void finger(String which) {
            if (ShadowBiometricPrompt.getCurrentPrompt() == null) {
                System.out.println("(no fingerprint prompt shows)");
            } else if (which.equals("enrolled")) {
                fingerFails = 0;
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (++fingerFails < 5) {
                System.out.println("(fingerprint prompt: Not recognized. Try again.)");
                ShadowBiometricPrompt.failCurrentSessionOnce();
            } else {
                fingerFails = 0;
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts. Try again later.");
            }
        }

        /**
         * Another app starts an exported activity of this app for a result: from a URI (a VIEW
         * intent, as a link), or from action=, data= and extras (the other key=value pairs);
         * from= names the other app's package.
         */
        private void openFromOtherApp(String what) {
            Intent intent = new Intent();
            String from = null;
            String first = what.split("\\s+", 2)[0];
            if (first.matches("[a-zA-Z][\\w+.-]*:.*")) {
                intent.setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(first));
                what = what.substring(first.length());
            }
            Matcher m = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").matcher(what.trim());
            while (m.find()) {
                String value = m.group(2).trim();
                if (m.group(1).equals("action")) {
                    intent.setAction(value);
                } else if (m.group(1).equals("data")) {
                    intent.setData(Uri.parse(value));
                } else if (m.group(1).equals("from")) {
                    from = value;
                } else {
                    intent.putExtra(m.group(1), value);
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName) || !resolved.activityInfo.exported) {
                System.out.println("(no exported activity of the app takes " + intent + ")");
                return;
            }
            System.out.println("(another app starts, for a result: " + intent.toUri(0) + ")");
            AppRig.caller = from;
            open(intent, -1);
            askedByOtherApp = screen();
        }

        /**
         * The phone's camera app, started with a capture request: it takes a photo (the gallery's
         * own, PhoneMediaStore's), writes it to the request's output URI and hands back RESULT_OK.
         */
        private void cameraApp(Intent intent, int requestCode) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || output == null || stack.isEmpty()) {
                return;
            }
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(PhoneMediaStore.photo.toPath(), out);
            } catch (IOException e) {
                System.out.println("(the camera app could not save: " + e + ")");
                return;
            }
            System.out.println("(the camera app took a photo into " + output + ": RESULT_OK)");
            Shown asker = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                pause(asker);
                shadowOf(asker.controller.get()).receiveResult(intent, Activity.RESULT_OK, new Intent());
                resume(asker);
            }
        }

        /**
         * What the phone shows apart from the app's windows: the system's fingerprint prompt when
         * it opens, and the result an activity started by another app hands back to it.
         */
        private void printSystem() {
            BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
            if (prompt != promptShown) {
                promptShown = prompt;
                if (prompt != null) {
                    System.out.println("(fingerprint prompt: " + prompt.getTitle() + ", touch the sensor)");
                }
            }
            if (askedByOtherApp != null && askedByOtherApp.isFinishing()) {
                int code = shadowOf(askedByOtherApp).getResultCode();
                Intent data = shadowOf(askedByOtherApp).getResultIntent();
                System.out.println("(the other app gets back: " + (code == Activity.RESULT_OK ? "RESULT_OK" : code == Activity.RESULT_CANCELED
                        ? "RESULT_CANCELED" : String.valueOf(code)) + (data == null ? "" : " " + data + " " + data.getExtras()) + ")");
                askedByOtherApp = null;
            }
        }

        /**
         * The phone's camera app (it takes ACTION_IMAGE_CAPTURE) and its fingerprint sensor with
         * a finger enrolled.
         */
        private static void installCameraAndSensor(Application app) {
            ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
            IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
            ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
            sensor.setCanAuthenticate(true);
        }

        /**
         * A message from Firebase: key=value pairs (a value runs to the next key); title and body
         * are its notification, the rest its data.
         */
        private static void push(String pairs) {
            Bundle message = new Bundle();
            Matcher m = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").matcher(pairs);
            while (m.find()) {
                String key = m.group(1);
                if (key.equals("title") || key.equals("body")) {
                    message.putString("gcm.n.e", "1");
                    key = "gcm.n." + key;
                }
                message.putString(key, m.group(2).trim());
            }
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        }

        /**
         * A visitor presses the doorbell of a Wi-Fi lock the backend stand-in runs (through the
         * stand-in's control endpoint); the phone gets the call push the cloud sends for it, handed
         * in as push hands one in.
         */
        private static void doorbell(String esn) throws IOException {
            java.net.HttpURLConnection bell = (java.net.HttpURLConnection) new URL("http://127.0.0.1:"
                    + System.getProperty("backend.http") + "/standin/doorbell?esn=" + esn).openConnection();
            if (bell.getResponseCode() != 200) {
                System.out.println("(no Wi-Fi lock " + esn + " online)");
                return;
            }
            String sent = new BufferedReader(new InputStreamReader(bell.getInputStream(), StandardCharsets.UTF_8)).readLine();
            StringBuilder pairs = new StringBuilder();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(sent).getAsJsonObject().entrySet()) {
                pairs.append(e.getKey()).append('=').append(e.getValue().getAsString()).append(' ');
            }
            push(pairs.toString().trim());
        }

        /**
         * A finger put on a seek bar at percent of its track and lifted there, as a touch seeks it.
         */
        private static void drag(View bar, float percent) {
            if (bar == null) {
                System.out.println("(nothing shown to drag)");
                return;
            }
            float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
            float y = bar.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        }

        /**
         * Someone opens or closes the door of the stand-in lock esn: a BLE lock near the phone tells
         * it over BLE, a Wi-Fi lock the backend stand-in runs over MQTT (the stand-in's control path
         * /standin/door, used by this host only).
         */
        private static void door(String esn, boolean open) {
            StandInLock lock = StandInLocks.findEsn(esn);
            if (lock != null) {
                lock.setDoorOpen(open);
            }
            int code = 0;
            try {
                URL url = new URL("http://127.0.0.1:" + System.getProperty("backend.http", "18080") + "/standin/door?esn=" + esn + "&open=" + open);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                code = c.getResponseCode();
                c.disconnect();
            } catch (IOException e) {
                System.out.println("(backend stand-in not reached: " + e + ")");
            }
            System.out.println(lock == null && code != 200 ? "(no stand-in lock " + esn + ")"
                    : "(the door of " + esn + " " + (open ? "opens" : "closes") + ")");
        }

        /** A tap on the newest notification: its intent is sent, and it goes if it cancels itself. */
        private static void tapNotification() throws PendingIntent.CanceledException {
            NotificationManager manager = notificationManager();
            StatusBarNotification newest = null;
            for (StatusBarNotification n : manager.getActiveNotifications()) {
                if (newest == null || n.getPostTime() >= newest.getPostTime()) {
                    newest = n;
                }
            }
            if (newest == null) {
                System.out.println("(no notification)");
                return;
            }
            if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                manager.cancel(newest.getTag(), newest.getId());
            }
            newest.getNotification().contentIntent.send();
        }

        /**
         * The alarms that are due go off, as on a phone: RTC ones by the wall clock (Robolectric
         * counts every alarm from boot), others by the time since boot.
         */
        private static void fireAlarms() {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
                boolean rtc = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
                if (alarm.triggerAtTime <= (rtc ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                    alarms.fireAlarm(alarm);
                }
            }
        }

        private static NotificationManager notificationManager() {
            return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        /** The app runs on: screens it starts, closes and asks permissions for are handled, until it is quiet; then what shows is printed. */
        private void goOn() {
            goOn(40);
        }

        /** As goOn(), until the app has been quiet for that many rounds of 100 ms. */
        private void goOn(int rounds) {
            int quiet = 0;
            while (quiet < rounds) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                AppRig.idle(100); // the app's clock no faster than the devices' and servers'
                fireAlarms();
                if (startNext() || closeFinished() || answerPermissions()) {
                    quiet = 0;
                } else {
                    quiet++;
                }
            }
            if (!texts().equals(shown)) {
                print();
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast toast = ShadowToast.getLatestToast();
                String text = ShadowToast.getTextOfLatestToast();
                if (toast.getView() != null) {
                    View message = toast.getView() instanceof TextView ? toast.getView() : byClass(toast.getView());
                    text = message == null ? text : String.valueOf(((TextView) message).getText());
                }
                System.out.println("(toast) " + text);
            }
            for (StatusBarNotification n : notificationManager().getActiveNotifications()) {
                if (notified.add(n.getNotification())) {
                    System.out.println("(notification) " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                            + ": " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
            if (AppRig.Guard.exits > exits) {
                exits = AppRig.Guard.exits;
                System.out.println("(the app exited)");
            }
            printSystem();
        }

        /** Starts the next activity the app asked for; false when it asked for none. */
        private boolean startNext() {
            ShadowActivity.IntentForResult started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            if (started == null) {
                return false;
            }
            AppRig.nextStartedIntent(); // the same start, as the plain starts list it
            open(started.intent, started.requestCode);
            return true;
        }

        /**
         * Starts the activity of this app that intent names or resolves to, over the screen shown
         * (which pauses and stops); an activity of another app is printed and not started.
         */
        private void open(Intent intent, int requestCode) {
            Application app = RuntimeEnvironment.getApplication();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                permissionDialogs.add(intent); // the permission dialog: answered in answerPermissions
                return;
            }
            if (intent.getComponent() == null) {
                ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
                if (resolved != null && app.getPackageName().equals(resolved.activityInfo.packageName)) {
                    intent.setClassName(app, resolved.activityInfo.name);
                }
            }
            if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
                System.out.println("(another app: " + intent + ")");
                cameraApp(intent, requestCode);
                return;
            }
            if (launchedOnStack(intent)) {
                return;
            }
            Shown below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            pause(below);
            stack.add(new Shown(AppRig.show(intent), requestCode >= 0 && below != null ? below.controller.get() : null, intent));
            if (below != null && !below.stopped) {
                below.controller.stop();
                below.stopped = true;
            }
            print();
        }

        /**
         * Android's launch modes and flags for a start in the app's task: NEW_TASK with CLEAR_TASK
         * ends every screen first; a singleTask activity, or any started with CLEAR_TOP, that is on
         * the stack ends the screens above it and gets the intent through onNewIntent (a standard
         * one without SINGLE_TOP is ended too and started anew); a singleTop one on top gets it
         * likewise. True when the intent went to a screen that was there.
         */
        private boolean launchedOnStack(Intent intent) {
            Application app = RuntimeEnvironment.getApplication();
            int flags = intent.getFlags();
            if ((flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                end(0);
                return false;
            }
            int mode;
            try {
                mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            int at = stack.size() - 1;
            while (at >= 0 && (stack.get(at).controller.get().isFinishing()
                    || !stack.get(at).controller.get().getClass().getName().equals(intent.getComponent().getClassName()))) {
                at--;
            }
            boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            if (at < 0 || !clearTop && !(singleTop && at == stack.size() - 1)) {
                return false;
            }
            if (mode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
                end(at); // started anew, over the screen below it
                return false;
            }
            end(at + 1);
            Shown s = stack.get(at);
            s.controller.newIntent(intent);
            if (s.stopped) {
                s.controller.restart();
                s.stopped = false;
            }
            resume(s);
            print();
            return true;
        }

        /** Ends the screens from index from up, the top first, as a cleared task ends them. */
        private void end(int from) {
            for (int i = from; i < stack.size(); i++) {
                stack.get(i).controller.get().finish();
            }
            while (stack.size() > from) {
                Shown done = stack.remove(stack.size() - 1);
                Activity activity = done.controller.get();
                pause(done);
                if (!done.stopped) {
                    done.controller.stop();
                }
                if (done.asker != null && !done.asker.isFinishing()) {
                    shadowOf(done.asker).receiveResult(done.request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                done.controller.destroy();
            }
        }

        /**
         * Ends the screens that finished: the one below the top comes back (after the result it
         * asked for), the finished one is stopped and destroyed. False when none finished.
         */
        private boolean closeFinished() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Shown done = stack.get(i);
                Activity activity = done.controller.get();
                if (!activity.isFinishing()) {
                    continue;
                }
                boolean top = i == stack.size() - 1;
                pause(done);
                stack.remove(i);
                Shown back = top && !stack.isEmpty() ? stack.get(stack.size() - 1) : null;
                if (back != null && back.stopped) {
                    back.controller.restart();
                    back.stopped = false;
                }
                if (done.asker != null && !done.asker.isFinishing()) {
                    shadowOf(done.asker).receiveResult(done.request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                resume(back);
                if (!done.stopped) {
                    done.controller.stop();
                }
                done.controller.destroy();
                if (top) {
                    print();
                }
                return true;
            }
            return false;
        }

        /**
         * Answers a screen's new permission request as a user who taps Allow, through the dialog it
         * opened, as Android hands the answer back (a second request while the dialog shows got
         * an empty answer at once). False when none is asked.
         */
        private boolean answerPermissions() {
            for (Shown s : new ArrayList<>(stack)) {
                Activity activity = s.controller.get();
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                if (asked == null || permissionDialogs.isEmpty() || !answered.add(asked)) {
                    continue;
                }
                Intent dialog = permissionDialogs.remove(0);
                String[] names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("(asked for " + String.join(", ", names) + ": Allow)");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                boolean wasResumed = s.resumed;
                pause(s);
                shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length])); // PERMISSION_GRANTED is 0
                if (wasResumed) {
                    resume(s);
                }
                return true;
            }
            return false;
        }

        private static void pause(Shown s) {
            if (s != null && s.resumed) {
                s.controller.pause();
                s.resumed = false;
            }
        }

        private static void resume(Shown s) {
            if (s != null && !s.resumed) {
                s.controller.resume();
                s.resumed = true;
            }
        }

        /** The screen on top, or null when none of the app's shows. */
        private Activity screen() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
        }

        /** What shows, lowest first: the screen, then its dialogs as shown, then a popup window. */
        private List<Object> layers() {
            List<Object> out = new ArrayList<>();
            Activity screen = screen();
            if (screen == null) {
                return out;
            }
            out.add(screen);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null && ownedBy(dialog.getContext(), screen)) {
                    out.add(dialog);
                }
            }
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && ownedBy(popup.getContentView().getContext(), screen)) {
                out.add(popup);
            }
            return out;
        }

        /** Whether a window of this context shows over screen (one of no activity shows over any). */
        private static boolean ownedBy(Context context, Activity screen) {
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return !(context instanceof Activity) || context == screen;
        }

        private static View root(Object layer) {
            if (layer instanceof Activity) {
                return ((Activity) layer).getWindow().getDecorView();
            } else if (layer instanceof Dialog) {
                return ((Dialog) layer).getWindow().getDecorView();
            }
            return ((PopupWindow) layer).getContentView();
        }

        /** The texts shown, the screen's first, then those of each dialog or popup over it. */
        private List<String> texts() {
            List<String> out = new ArrayList<>();
            for (Object layer : layers()) {
                if (layer instanceof Activity) {
                    out.addAll(AppRig.texts((Activity) layer));
                } else {
                    out.add(layer instanceof Dialog ? "-- dialog --" : "-- popup --");
                    for (String text : AppRig.texts(root(layer))) {
                        out.add("  " + text);
                    }
                }
            }
            return out;
        }

        private static View byClass(View view) {
            if (view instanceof TextView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = byClass(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private void print() {
            shown = texts();
            Activity screen = screen();
            System.out.println(screen == null ? "== (no screen of the app) ==" : "== " + screen.getClass().getSimpleName() + " ==");
            for (String text : shown) {
                System.out.println("  " + text);
            }
        }

        /** The visible view with that id name, or else the first that shows that text, topmost window first. */
        private View find(String what) {
            Matcher indexed = Pattern.compile("(.+)#(\\d+)").matcher(what);
            if (indexed.matches()) {
                return find(indexed.group(1), Integer.parseInt(indexed.group(2)));
            }
            List<Object> layers = layers();
            for (int i = layers.size() - 1; i >= 0; i--) {
                View root = root(layers.get(i));
                int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
                View byId = id == 0 ? null : root.findViewById(id);
                View found = byId != null ? byId : byText(root, what);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        /** The n-th (from 1) visible view with that id name or shown text, topmost window first, each in layout order. */
        private View find(String what, int n) {
            List<View> found = new ArrayList<>();
            List<Object> layers = layers();
            for (int i = layers.size() - 1; i >= 0; i--) {
                View root = root(layers.get(i));
                all(root, root.getResources().getIdentifier(what, "id", root.getContext().getPackageName()), what, found);
            }
            return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
        }

        private static void all(View view, int id, String text, List<View> out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (id != 0 && view.getId() == id || view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    all(((ViewGroup) view).getChildAt(i), id, text, out);
                }
            }
        }

        private static View byText(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = byText(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
