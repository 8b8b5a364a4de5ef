package com.fenrofen.stub.cloud;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

/**
 * Stands in for the product's MQTT/IoT broker: a small MQTT 3.1.1 broker over TCP on the cloud
 * stand-in's host. Clients log in with a user name and token that the check accepts (refused
 * otherwise, CONNACK 5), subscribe to topic filters (+ and # wildcards) and publish at QoS 0 or 1;
 * messages go out to subscribed clients at QoS 0 and to in-process listeners (the cloud's desk).
 */
public class MqttBroker {
    private final ServerSocket server;
    private final BiPredicate<String, String> login;
    private final Map<Socket, List<String>> clients = new ConcurrentHashMap<>();
    private final List<Map.Entry<String, BiConsumer<String, String>>> listeners = new CopyOnWriteArrayList<>();

    MqttBroker(String host, BiPredicate<String, String> login) throws IOException {
        this.login = login;
        server = new ServerSocket(0, 50, InetAddress.getByName(host));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread serve = new Thread(() -> serve(socket), "mqtt-broker-client");
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "mqtt-broker");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Whether a client has subscribed to a filter matching the topic. */
    public boolean hasSubscriber(String topic) {
        return clients.values().stream().flatMap(List::stream).anyMatch(filter -> matches(filter, topic));
    }

    /** Hears every message published to topics matching the filter. */
    public void listen(String filter, BiConsumer<String, String> listener) {
        listeners.add(Map.entry(filter, listener));
    }

    /** Sends a message to every client and listener subscribed to the topic. */
    public void publish(String topic, String payload) {
        byte[] packet = publishPacket(topic, payload.getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<Socket, List<String>> client : clients.entrySet()) {
            for (String filter : client.getValue()) {
                if (matches(filter, topic)) {
                    send(client.getKey(), packet);
                    break;
                }
            }
        }
        for (Map.Entry<String, BiConsumer<String, String>> listener : listeners) {
            if (matches(listener.getKey(), topic)) listener.getValue().accept(topic, payload);
        }
    }

    /** Drops every client's link, as a network failure does. */
    public void dropClients() {
        for (Socket socket : clients.keySet()) {
            try {
                socket.close();
            } catch (IOException e) {
                // already gone
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int header = in.read();
                if (header < 0) return;
                byte[] body = new byte[remainingLength(in)];
                in.readFully(body);
                int type = header >> 4;
                if (type == 1) { // CONNECT
                    if (!connect(body)) {
                        send(s, new byte[]{0x20, 2, 0, 5});
                        return;
                    }
                    // A second CONNECT on a link that is already connected gets a fresh empty
                    // subscription list and another CONNACK here, where MQTT 3.1.1 treats it as a
                    // protocol violation and closes the link.
                    clients.put(s, new CopyOnWriteArrayList<>());
                    send(s, new byte[]{0x20, 2, 0, 0});
                } else if (!clients.containsKey(s)) {
                    return;
                } else if (type == 3) { // PUBLISH
                    int qos = (header >> 1) & 3;
                    int topicLength = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                    String topic = new String(body, 2, topicLength, StandardCharsets.UTF_8);
                    int at = 2 + topicLength;
                    if (qos > 0) {
                        // PUBACK goes back for QoS 2 as well as QoS 1, where MQTT 3.1.1 answers a
                        // QoS 2 PUBLISH with PUBREC.
                        send(s, new byte[]{0x40, 2, body[at], body[at + 1]});
                        at += 2;
                    }
                    // The retain flag is ignored, so no message is kept for later subscribers,
                    // unlike MQTT 3.1.1, which stores a retained message per topic.
                    publish(topic, new String(body, at, body.length - at, StandardCharsets.UTF_8));
                } else if (type == 8) { // SUBSCRIBE
                    ByteArrayOutputStream ack = new ByteArrayOutputStream();
                    ack.write(body[0]);
                    ack.write(body[1]);
                    for (int at = 2; at < body.length; ) {
                        int length = ((body[at] & 0xff) << 8) | (body[at + 1] & 0xff);
                        clients.get(s).add(new String(body, at + 2, length, StandardCharsets.UTF_8));
                        at += 3 + length;
                        ack.write(0);
                    }
                    send(s, packet(0x90, ack.toByteArray()));
                } else if (type == 10) { // UNSUBSCRIBE
                    // UNSUBSCRIBE is acknowledged but its filters stay in the client's list, so
                    // matching messages keep coming, unlike MQTT 3.1.1, which stops delivery for
                    // the removed filters.
                    send(s, new byte[]{(byte) 0xb0, 2, body[0], body[1]});
                } else if (type == 12) { // PINGREQ
                    send(s, new byte[]{(byte) 0xd0, 0});
                } else if (type == 14) { // DISCONNECT
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(socket);
        }
    }

    /** Reads CONNECT's user name and password and asks the login check. */
    private boolean connect(byte[] body) {
        int at = 2 + (((body[0] & 0xff) << 8) | (body[1] & 0xff)) + 1;
        int flags = body[at] & 0xff;
        at += 3;
        String[] fields = new String[5];
        int n = 0;
        while (at < body.length) {
            int length = ((body[at] & 0xff) << 8) | (body[at + 1] & 0xff);
            fields[n++] = new String(body, at + 2, length, StandardCharsets.UTF_8);
            at += 2 + length;
        }
        int next = (flags & 0x04) != 0 ? 3 : 1; // after client id (and will topic and message)
        String user = (flags & 0x80) != 0 ? fields[next++] : null;
        String password = (flags & 0x40) != 0 ? fields[next] : null;
        return login.test(user, password);
    }

    private static int remainingLength(DataInputStream in) throws IOException {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.readUnsignedByte();
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    private static byte[] publishPacket(String topic, byte[] payload) {
        byte[] name = topic.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(name.length >> 8);
        body.write(name.length & 0xff);
        body.write(name, 0, name.length);
        body.write(payload, 0, payload.length);
        return packet(0x30, body.toByteArray());
    }

    private static byte[] packet(int header, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int length = body.length;
        do {
            int b = length & 0x7f;
            length >>= 7;
            out.write(length > 0 ? b | 0x80 : b);
        } while (length > 0);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static void send(Socket socket, byte[] packet) {
        try {
            OutputStream out = socket.getOutputStream();
            synchronized (socket) {
                out.write(packet);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away; its reader ends it
        }
    }

    /** MQTT topic filter matching: + is one level, # the rest. */
    static boolean matches(String filter, String topic) {
        // Filters that start with + or # also match topics beginning with $ here, which MQTT 3.1.1
        // excludes.
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length || (!f[i].equals("+") && !f[i].equals(t[i]))) return false;
        }
        return f.length == t.length;
    }
}
