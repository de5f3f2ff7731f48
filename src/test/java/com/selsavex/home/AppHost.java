package com.selsavex.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivia.media.sdk.ShadowCodecWrapper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric against the backend stand-in (start that first:
 * {@code mvn -q test-compile exec:java@backend}), doing the host's part: Robolectric makes the
 * application the manifest names (with TestApp's settings pointing it at the stand-in), the
 * launcher activity starts, and every activity the app starts from there is started in turn. Each
 * screen is printed as the texts of its visible views, and each toast as it shows.
 * <p>
 * The user's actions come from standard input, one a line, and the app goes on after each:
 * {@code type <view id> <text>}, {@code tap <view id or shown text>},
 * {@code press <view id or shown text>} (a long press), {@code back}, {@code wait <seconds>},
 * {@code show}, {@code quit}. The end of input quits.
 * <p>
 * The stand-in's ports: system properties backend.http, backend.ws, backend.mqtt (18080, 18081
 * and 18883, as the stand-in's command uses). It runs in a JVM of its own with the flags the tests
 * run with (pom.xml's surefire argLine).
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
        cmd.add("-Dapphost.run=true");
        for (String key : new String[]{"backend.http", "backend.ws", "backend.mqtt"}) {
            cmd.add("-D" + key + "=" + System.getProperty(key));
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
        private Activity screen;
        private List<String> shown = new ArrayList<>();
        private int toasts;

        @Test
        public void run() throws Exception {
            screen = AppRig.launch();
            print();
            goOn();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 3);
                if (words[0].isEmpty()) {
                    continue;
                }
                if (!act(words)) {
                    break;
                }
                goOn();
            }
        }

        /** Carries out one action; false to quit. */
        private boolean act(String[] words) {
            switch (words[0]) {
                case "quit":
                    return false;
                case "show":
                    shown = new ArrayList<>();
                    return true;
                case "back":
                    screen.onBackPressed();
                    return true;
                case "wait":
                    AppRig.idle(Long.parseLong(words[1]) * 1000);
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
                    while (view != null && !view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    if (view == null) {
                        System.out.println("(nothing shown as \"" + line(words) + "\")");
                    } else if (words[0].equals("tap")) {
                        view.performClick();
                    } else {
                        view.performLongClick();
                    }
                    return true;
                default:
                    System.out.println("(actions: type <id> <text>, tap <id|text>, press <id|text>, back, wait <s>, show, quit)");
                    return true;
            }
        }

        private static String line(String[] words) {
            return words.length > 2 ? words[1] + " " + words[2] : words[1];
        }

        /** The app runs on: screens it starts are started, until it is quiet; then what shows is printed. */
        private void goOn() {
            int quiet = 0;
            while (quiet < 40) {
                AppRig.idle(100);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
                Intent started = AppRig.nextStartedIntent();
                if (started != null) {
                    screen = AppRig.start(started);
                    print();
                    quiet = 0;
                } else {
                    quiet++;
                }
            }
            if (!AppRig.texts(screen).equals(shown)) {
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
            shown = AppRig.texts(screen);
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : "") + " ==");
            for (String text : shown) {
                System.out.println("  " + text);
            }
        }

        /** The visible view with that id name, or else the first that shows that text. */
        private View find(String what) {
            int id = screen.getResources().getIdentifier(what, "id", screen.getPackageName());
            View byId = id == 0 ? null : screen.findViewById(id);
            return byId != null ? byId : byText(screen.getWindow().getDecorView(), what);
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
