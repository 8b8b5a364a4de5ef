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
    public final String sn;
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

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
