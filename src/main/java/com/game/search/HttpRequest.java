/*
 * Runs an HTTP exchange through HttpURLConnection and keeps the response body as UTF-8 text
 * together with its status code. open must come first: it creates the connection for the method
 * and address and resets response to empty, responseCode to -1 and bytesRead to 0. send then calls
 * start from BackgroundTask. work writes body when it is non-null, reads the whole stream and
 * disconnects. If reading stops early, response and responseCode keep the values open set.
 */
package com.game.search;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpRequest extends BackgroundTask {
    @Override
    void work() {
        try {
            if (body != null) {
                // The fixed length must be the encoded byte count, not the string length; three
                // two-byte characters give 6.
                byte[] bytes = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream output = connection.getOutputStream();
                output.write(bytes, 0, bytes.length);
                output.close();
            }

            InputStream input;
            try {
                input = connection.getInputStream();
            } catch (IOException e) {
                input = connection.getErrorStream();
                if (input == null) {
                    this.connection.disconnect();
                    return;
                }
            }

            // Reads at most 4096 bytes at a time into a growable buffer, and bytesRead grows by
            // each read's count.
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream collected = new ByteArrayOutputStream(1024);

            while (true) {
                int read = input.read(buffer);
                if (read < 0) {
                    input.close();
                    // Decoding happens only at end of stream, so a multi-byte character split
                    // across two reads is decoded whole.
                    this.response = new String(collected.toByteArray(), "UTF-8");
                    this.responseCode = this.connection.getResponseCode();
                    break;
                }

                collected.write(buffer, 0, read);
                this.bytesRead += read;
            }
        } catch (IOException e) {
        }

        // Reached after success and after any swallowed IOException alike.
        this.connection.disconnect();
    }

    void open(String method, String address) {
        try {
            // A malformed address or failed open is swallowed, leaving connection as it was; the
            // response fields below are reset either way.
            this.connection = (HttpURLConnection) (new URL(address)).openConnection();
            this.connection.setRequestMethod(method);
        } catch (Exception e) {
        }

        this.response = "";
        this.responseCode = -1;
        this.bytesRead = 0;
    }

    String getResponse() {
        return this.response;
    }

    void send() {
        this.url = null;
        this.body = null;
        start();
    }

    int getResponseCode() {
        return this.responseCode;
    }

    String url;
    String body;
    HttpURLConnection connection;
    String response;
    int responseCode;
    int bytesRead;
}
