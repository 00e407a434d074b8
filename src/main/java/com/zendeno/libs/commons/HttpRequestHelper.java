/*
 * Performs one HTTP or HTTPS request and returns the response body as text; fetch just delegates
 * to fetchUrl. fetchUrl opens the connection, then sets the method, 10-second timeouts and
 * optional Basic auth. It writes the body only for methods outside httpMethods, then reads the
 * reply through DataUtils.readText and disconnects. All settings come before the body write, and
 * the write comes before the read. Read failures are logged and give null, while errors in earlier
 * steps propagate to the caller.
 */
package com.zendeno.libs.commons;

import android.util.Base64;

import com.zendeno.libs.core.WDCore;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequestHelper {

    /**
     * Requests with these methods never have a body written; CONNECT is listed, but fetchUrl
     * rejects it before this list is checked.
     */
    public static final String[] httpMethods = {"GET","OPTIONS","HEAD","TRACE","CONNECT" };

    /**
     * Fetch Url
     *
     * @return content string, or null if request failed
     */
    public static String fetch(String ressource, String method, String body, String login, String password) throws IOException {
        return fetchUrl(ressource, method, body, login, password);
    }

    /**
     * Fetch url
     * @return result or null
     */
    public static String fetchUrl(String ressource, String method, String body, String login, String password) throws IOException {
        URL url = new URL(ressource);
        // For runs and tests: -Dhost.override.<host>=<host:port> sends the request over plain http to that address
        String hostOverride = System.getProperty("host.override." + url.getHost());
        if (hostOverride != null) {
            // getFile keeps the path and query but drops the fragment, and the scheme and port are
            // replaced by plain http and the override address.
            url = new URL("http://" + hostOverride + url.getFile());
        }
        URLConnection urlConnection = url.openConnection();

        HttpsURLConnection httpsURLConnection = null;
        HttpURLConnection httpURLConnection = null;
        // From here on exactly one of the two references is set, and every later step branches on
        // isHttps to use it.
        boolean isHttps = urlConnection instanceof HttpsURLConnection;
        if (isHttps) {
            httpsURLConnection = (HttpsURLConnection) urlConnection;
        } else {
            httpURLConnection = (HttpURLConnection) urlConnection;
        }

        // Sanitize input
        if ("CONNECT".equals(method)) {
            // CONNECT returns null before any request is configured or sent.
            return null;
        }

        if (isHttps) {
            // setRequestMethod throws ProtocolException, an IOException, for a method the
            // connection rejects; the timeouts are in milliseconds.
            httpsURLConnection.setRequestMethod(method);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
        } else {
            httpURLConnection.setRequestMethod(method);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
        }

        // Add basic Auth if needed
        if (login != null && password != null) {
            // Use basic auth if login provided
            String encoded = Base64.encodeToString((login + ":" + password).getBytes(), Base64.NO_WRAP);
            if (isHttps) {
                httpsURLConnection.setRequestProperty ("Authorization", "Basic " + encoded);
            } else {
                httpURLConnection.setRequestProperty ("Authorization", "Basic " + encoded);
            }
        }

        // Check if we should write as well
        boolean writeOutput = !Arrays.asList(httpMethods).contains(method);

        if (isHttps) {
            httpsURLConnection.setDoInput(true);
        } else {
            httpURLConnection.setDoInput(true);
        }


        // Write body
        if (body != null && writeOutput) {
            OutputStream outputStream;
            if (isHttps) {
                // setDoOutput has to precede getOutputStream.
                httpsURLConnection.setDoOutput(true);
                outputStream = httpsURLConnection.getOutputStream();
            } else {
                httpURLConnection.setDoOutput(true);
                outputStream = httpURLConnection.getOutputStream();
            }

            DataOutputStream wr = new DataOutputStream(outputStream);

            // writeBytes sends one byte per char, its low eight bits.
            wr.writeBytes(body);
            wr.flush();
            wr.close();
        }

        String result = null;

        try {
            InputStream inputStream;
            if (isHttps) {
                // getInputStream throws on HTTP error responses and network failures; the catch
                // logs the error, and result stays null.
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
            } else {
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            }

            result = DataUtils.readText(inputStream);
        } catch (Exception e) {
            WDCore.logException(e);
        }

        if (isHttps) {
            // The connection is disconnected after the read, whether the read succeeded or failed.
            httpsURLConnection.disconnect();
        } else {
            httpURLConnection.disconnect();
        }

        return result;
    }

}
