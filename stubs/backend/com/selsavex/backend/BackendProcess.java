/*
 * Cloud-backend stand-in (not app code): runs BackendMain in a JVM of its own for tests. Under
 * Robolectric every class the sandbox loads sees Robolectric's clock, which stands still; the
 * broker's timers would too, so tests run the stand-in as a separate process on free loopback
 * ports, as the README command does.
 */
package com.selsavex.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BackendProcess {

    private final Process process;
    private final int httpPort;
    private final int wsPort;
    private final int mqttPort;
    private final List<String> lines = new ArrayList<>();
    private final CountDownLatch running = new CountDownLatch(1);
    /** Ends the stand-in when the test JVM exits (System.exit) before stop. */
    private final Thread stopAtExit;

    private BackendProcess(int httpPort, int wsPort, int mqttPort) throws IOException {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        this.mqttPort = mqttPort;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), BackendMain.class.getName(),
                String.valueOf(httpPort), String.valueOf(wsPort), String.valueOf(mqttPort))
                .redirectErrorStream(true).start();
        stopAtExit = new Thread(process::destroy, "backend-stop");
        Runtime.getRuntime().addShutdownHook(stopAtExit);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println(line);
                    synchronized (lines) {
                        lines.add(line);
                        lines.notifyAll();
                    }
                    if (line.contains("cloud stand-in running")) {
                        running.countDown();
                    }
                }
            } catch (IOException e) {
                System.out.println("[backend] output closed: " + e);
            }
        }, "backend-output");
        reader.setDaemon(true);
        reader.start();
    }

    /** Starts the stand-in on three free loopback ports and waits until it serves. */
    public static BackendProcess start() throws Exception {
        // A start can fail on a loaded machine (a port taken meanwhile, the broker's own client
        // dropped while starting): the process then ends, and a new one is tried.
        for (int attempt = 0; attempt < 3; attempt++) {
            BackendProcess p = new BackendProcess(freePort(), freePort(), freePort());
            long deadline = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < deadline && p.process.isAlive()
                    && !p.running.await(200, TimeUnit.MILLISECONDS)) {
                // waiting for "cloud stand-in running"
            }
            if (p.running.getCount() == 0 && p.process.isAlive()) {
                return p;
            }
            p.stop();
        }
        throw new IllegalStateException("backend stand-in did not start");
    }

    public void stop() {
        try {
            Runtime.getRuntime().removeShutdownHook(stopAtExit);
        } catch (IllegalStateException e) {
            // the JVM is exiting: the hook stops it
        }
        process.destroy();
        try {
            process.waitFor(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The values for the app's "SelsavexSP" keys that App.initData reads. */
    public Map<String, String> urls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("HttpRequest.getInstance().HTTP_BASE_HOST", "http://" + BackendMain.HOST + ":" + httpPort);
        urls.put("MQttConstant.MQTT_BASE_URL", "tcp://" + BackendMain.HOST + ":" + mqttPort);
        urls.put("WsConstant.WEB_SOCKET_BASE_URL", "ws://" + BackendMain.HOST + ":" + wsPort);
        urls.put("Constant.IP_ADDRESS", BackendMain.HOST);
        return urls;
    }

    /** The verification code the stand-in "mailed" to mail (it prints it), waiting up to 10 s. */
    public String mailCode(String mail) throws InterruptedException {
        String prefix = "[backend] verification code for " + mail + ": ";
        synchronized (lines) {
            for (int waits = 0; waits < 20; waits++) {
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (lines.get(i).startsWith(prefix)) {
                        return lines.get(i).substring(prefix.length()).trim();
                    }
                }
                lines.wait(500);
            }
        }
        return null;
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
