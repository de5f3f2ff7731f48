/*
 * Cloud-backend stand-in (not app code): starts the stand-in's hosts on loopback ports. Tests
 * start it through BackendProcess; from the command line
 *   BackendMain [httpPort [wsPort [mqttPort]]]     (defaults 18080 18081 18883, host 127.0.0.1)
 * The app reaches it through its "SelsavexSP" settings (see urls()).
 */
package com.selsavex.backend;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendMain {

    public static final String HOST = "127.0.0.1";

    final BackendStore store = new BackendStore();
    final BackendHttp http;
    final BackendWebSocket ws;
    final BackendMqtt mqtt;
    private final int httpPort;
    private final int wsPort;
    private final int mqttPort;

    private BackendMain(int httpPort, int wsPort, int mqttPort) {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        this.mqttPort = mqttPort;
        http = new BackendHttp(this);
        ws = new BackendWebSocket(this, HOST, wsPort);
        mqtt = new BackendMqtt(this);
    }

    /** Starts HTTP, WebSocket and MQTT on 127.0.0.1 at the given ports. */
    public static BackendMain start(int httpPort, int wsPort, int mqttPort) throws Exception {
        // The JDK server sends headers and body apart; without TCP_NODELAY a reused connection
        // waits ~40 ms (Nagle + delayed ACK) for every body.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        BackendMain backend = new BackendMain(httpPort, wsPort, mqttPort);
        backend.http.start(HOST, httpPort);
        backend.ws.startAndWait();
        backend.mqtt.start(HOST, mqttPort);
        return backend;
    }

    public void stop() {
        mqtt.stop();
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop();
    }

    /**
     * The values for the app's "SelsavexSP" keys that App.initData reads, pointing at this
     * backend.
     */
    public Map<String, String> urls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("HttpRequest.getInstance().HTTP_BASE_HOST", "http://" + HOST + ":" + httpPort);
        urls.put("MQttConstant.MQTT_BASE_URL", "tcp://" + HOST + ":" + mqttPort);
        urls.put("WsConstant.WEB_SOCKET_BASE_URL", "ws://" + HOST + ":" + wsPort);
        urls.put("Constant.IP_ADDRESS", HOST);
        return urls;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader own = BackendMain.class.getClassLoader();
        if (own.getResource("ch/qos/logback/core/android/AndroidContextUtil.class") != null) {
            // Outside Robolectric the unpacked logback-android binding of the app's class path
            // needs Android's runtime; the broker's slf4j logging must not find it. Run again in
            // a loader that hides it (slf4j then falls back to no logging).
            ClassLoader hidden = new HidingLoader(classPath(own), ClassLoader.getPlatformClassLoader());
            Thread.currentThread().setContextClassLoader(hidden);
            hidden.loadClass(BackendMain.class.getName()).getMethod("run", String[].class).invoke(null, (Object) args);
            return;
        }
        run(args);
    }

    public static void run(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        int mqttPort = args.length > 2 ? Integer.parseInt(args[2]) : 18883;
        BackendMain backend = start(httpPort, wsPort, mqttPort);
        System.out.println("[backend] cloud stand-in running. Point the app's \"SelsavexSP\" settings at it:");
        for (Map.Entry<String, String> e : backend.urls().entrySet()) {
            System.out.println("[backend]   " + e.getKey() + " = " + e.getValue());
        }
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    private static URL[] classPath(ClassLoader loader) throws MalformedURLException {
        if (loader instanceof URLClassLoader) {
            return ((URLClassLoader) loader).getURLs();
        }
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        return urls.toArray(new URL[0]);
    }

    /** A class loader that does not show the Android logging binding. */
    private static class HidingLoader extends URLClassLoader {
        HidingLoader(URL[] urls, ClassLoader parent) {
            super(urls, parent);
        }

        private static boolean hidden(String name) {
            return name.startsWith("org/slf4j/impl/") || name.startsWith("ch/qos/logback/");
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            if (hidden(name.replace('.', '/'))) {
                throw new ClassNotFoundException(name);
            }
            return super.findClass(name);
        }

        @Override
        public URL findResource(String name) {
            return hidden(name) ? null : super.findResource(name);
        }

        @Override
        public java.util.Enumeration<URL> findResources(String name) throws java.io.IOException {
            return hidden(name) ? java.util.Collections.emptyEnumeration() : super.findResources(name);
        }
    }
}
