/*
 * Reads a response body from an HttpURLConnection through a ConnectionInputStream that wraps the
 * connection's input stream. string() reads lines and then closes everything. bytes() reads to the
 * end but leaves the stream and connection open. close() closes the stream and disconnects. The
 * stream can be read only once, so after one reading method drains it, the other gets only what is
 * left.
 */
package com.bytedance.sdk.component.net.client.call;

import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.text.codec.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponseBody extends ResponseBody {


    public HttpURLConnection connection;

    public InputStream inputStream;

    public HttpResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;


        // The constructor throws when the connection has no readable input stream, and
        // HttpResponse.body turns that into null.
        inputStream = new ConnectionInputStream(connection.getInputStream(), connection);
    }

    @Override
    public MediaType contentType() {
        MediaType result = null;
        if (connection.getContentType() != null) {
            result = MediaType.parse(connection.getContentType());
        }
        return result;
    }

    @Override
    public long contentLength() {
        try {
            // getContentLength itself returns -1 when the length is unknown; 0 is returned only if
            // it throws.
            return connection.getContentLength();
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public InputStream byteStream() {
        return inputStream;
    }

    @Override
    public String string() {
        try {
            // The reader uses the platform default charset, not the charset from the content type.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer stringBuffer = new StringBuffer();
            String str;
            while ((str = bufferedReader.readLine()) != null) // 判断最后一行不存在，为空结束循环
            {
                // Every line, including the last, gets the same decoded suffix, which replaces
                // whatever line endings the body had.
                stringBuffer.append(str + StringDecoder.decode(new byte[]{-102},242));
            }

            String string = stringBuffer.toString();

            // The body is disconnected after reading, so string() can be used only once per body.
            close();

            return string;
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    public byte[] bytes() {
        ByteArrayOutputStream bos = null;
        try {
            byte[] buffer = new byte[1024];
            bos = new ByteArrayOutputStream();
            int len;
            // Copies 1 KB at a time; for example, a 2500-byte body takes three reads before -1
            // ends the loop.
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            buffer = bos.toByteArray();
            return buffer;
        } catch (Exception e) {

        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Throwable throwable) {
                    // ignored
                }
            }
        }
        // On a read error, any data already read is discarded and an empty array is returned.
        return new byte[0];
    }

    @Override
    public void close() {
        try {
            // Both steps are in one try, so if closing the stream throws, disconnect is skipped.
            inputStream.close();
            connection.disconnect();
        } catch (Exception e) {
        }
    }
}
