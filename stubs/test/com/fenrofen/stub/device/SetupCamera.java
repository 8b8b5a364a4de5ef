// The camera being set up, as the add-device flow meets it: it waits (reset) for its network
// settings, reads them from a QR code shown to its lens (or takes them over its hotspot or the LAN
// cable), then joins the network and registers with the cloud stand-in with the token it was
// handed, as a real camera does. Tests make one per camera they add.
package com.fenrofen.stub.device;

import android.graphics.Bitmap;

import com.fenrofen.stub.cloud.CloudServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SetupCamera {
    /** The cameras waiting on the LAN (wired) or with their hotspot open, by serial. */
    private static final java.util.Map<String, SetupCamera> WAITING = new java.util.concurrent.ConcurrentHashMap<>();
    /** The token the player library was last given (inittoken), for a hotspot hand-over. */
    private static volatile String playerToken;

    public final String sn;
    /** LAN address of a wired camera; null for Wi-Fi cameras. */
    public volatile String ip;
    public final String name;
    public final int devTypeID;
    /** What the camera was handed: the router Wi-Fi, its password and the distribution token. */
    public volatile String ssid, password, token;
    /** The cloud's reply to the registration, or null before it. */
    public volatile JSONObject registration;

    public SetupCamera(String sn, String name, int devTypeID) {
        this.sn = sn;
        this.name = name;
        this.devTypeID = devTypeID;
    }

    /**
     * The camera reads the QR code held in front of it: {"s": ssid, "p": password, "t": token}.
     * Returns false when it finds no code it understands.
     */
    public boolean readQrCode(Bitmap code) {
        int width = code.getWidth(), height = code.getHeight();
        int[] pixels = new int[width * height];
        code.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
            JSONObject settings = new JSONObject(result.getText());
            ssid = settings.getString("s");
            password = settings.getString("p");
            token = settings.getString("t");
            return true;
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException
                 | JSONException e) {
            return false;
        }
    }

    /** Joins the network and registers with the cloud under the token; returns the cloud's result code. */
    public int joinNetwork() {
        String form = "snNum=" + enc(sn) + "&token=" + enc(token) + "&deviceName=" + enc(name)
                + "&devTypeID=" + devTypeID;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(CloudServer.get().baseUrl()
                    + "/ppstrongs/registerAndBindingDev.action").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                registration = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            return registration.getInt("resultCode");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("camera " + sn + " could not reach the cloud", e);
        }
    }

    /** Plugs the camera in: it answers LAN searches and takes a hand-over. */
    public SetupCamera waiting() {
        WAITING.put(sn, this);
        return this;
    }

    public static void reset() {
        WAITING.clear();
        playerToken = null;
    }

    /** The answer of the cameras waiting on the LAN to a search: [{"sn","did","tp","type","ip","name"}]. */
    public static String lanAnswer() {
        org.json.JSONArray answer = new org.json.JSONArray();
        for (SetupCamera camera : WAITING.values()) {
            try {
                answer.put(new JSONObject().put("sn", camera.sn).put("did", "did-" + camera.sn)
                        .put("tp", "tp-" + camera.devTypeID).put("type", camera.devTypeID)
                        .put("ip", camera.ip).put("name", camera.name));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer.toString();
    }

    /** setlanwiredevice: the wired camera at ip is handed the token and registers; 0 when one took it. */
    public static int takeWired(String ip, String token) {
        for (SetupCamera camera : WAITING.values()) {
            if (ip != null && ip.equals(camera.ip)) {
                camera.token = token;
                camera.joinNetwork();
                return 0;
            }
        }
        return -1;
    }

    /** inittoken: the token the next hotspot hand-over carries. */
    public static int keepToken(String token) {
        playerToken = token;
        return 0;
    }

    /** setApwifi: the camera whose hotspot the phone is on takes the Wi-Fi and registers; 0 when one did. */
    public static int takeApWifi(String hotspotSn, String ssid, String password) {
        SetupCamera camera = WAITING.get(hotspotSn);
        if (camera == null) return -5;
        camera.ssid = ssid;
        camera.password = password;
        camera.token = playerToken;
        return camera.joinNetwork() == CloudServer.OK ? 0 : -5;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
