package com.taldavex.unlimitedphotoframes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object from a URL. It never returns null: a failed fetch ends in a JSONException,
 * the one exception its callers catch.
 */
public class JsonParsernew {

    public JSONObject getJSONFromUrl(String url) throws JSONException {
        String body;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            body = out.toString("UTF-8");
        } catch (IOException e) {
            throw new JSONException("Could not fetch " + url + ": " + e);
        }
        return new JSONObject(body);
    }
}
