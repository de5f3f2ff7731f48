package com.selsavex.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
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
 * and an exit of the app ends it, not the run.
 * Each screen is printed as the texts of its visible views, then those of its dialogs and popup
 * window; each toast and notification as it shows.
 * <p>
 * The user's actions come from standard input, one a line, and the app goes on after each:
 * {@code type <view id> <text>}, {@code tap <view id or shown text>},
 * {@code press <view id or shown text>} (a long press), {@code scroll <view id or shown text>}
 * (the list holding it, down by its height), {@code back}, {@code wait <seconds>},
 * {@code push <key=value ...>} (a Firebase message: title and body its notification, the rest its
 * data), {@code notification} (a tap on the newest), {@code location <lat> <lng>} (the phone
 * moves), {@code restart} (the app ends and starts again over the same data), {@code show},
 * {@code quit}. The end of input quits. Taps, typing and long presses reach the topmost dialog or
 * popup first.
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
                        ((Dialog) top).onBackPressed();
                    } else if (top instanceof PopupWindow && ((PopupWindow) top).isFocusable()) {
                        ((PopupWindow) top).dismiss();
                    } else if (screen() != null) {
                        screen().onBackPressed();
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
                    } else if (view.getParent() instanceof AdapterView && words[0].equals("tap")) {
                        // a row of a list view: the list takes the tap, as its touch handling does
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
                    scroll(find(line(words)));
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
                case "restart":
                    AppRig.restart();
                    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                    stack.clear();
                    permissionDialogs.clear();
                    open(AppRig.launchIntent(new Intent()), -1);
                    return true;
                case "door":
                    door(words[1], words.length > 2 && words[2].trim().equals("open"));
                    return true;
                default:
                    System.out.println("(actions: type <id> <text>, tap <id|text>, press <id|text>, scroll <id|text>, back, wait <s>,"
                            + " push <key=value ...>, notification, location <lat> <lng>, restart, show, quit)");
                    return true;
            }
        }

        private static String line(String[] words) {
            return words.length > 2 ? words[1] + " " + words[2] : words[1];
        }

        /** Scrolls the list or scroll view that holds view (or is it) down by its height. */
        private static void scroll(View view) {
            while (view != null && !view.canScrollVertically(1)) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null) {
                System.out.println("(nothing to scroll there)");
            } else if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(view.getHeight());
            } else {
                view.scrollBy(0, view.getHeight());
            }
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
