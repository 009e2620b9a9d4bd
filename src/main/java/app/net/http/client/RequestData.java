/*
 * Carries one request's host, URL, timeout, timestamp and body bytes as a plain mutable holder.
 * All fields are public, so they can be read or written directly as well as through the getters
 * and setters.
 */
package app.net.http.client;

import com.util.text.codec.StringDecoder;

import ad.text.format.TextHelper;

/*----------------------------------------请求参数----------------------------------------*/
public class RequestData {

    public String host;
    public String url;
    /**
     * Defaults to 500 unless setTimeout changes it; neither this nor the setter checks unit or
     * range.
     */
    public int timeout = 500;
    public byte[] data;
    /**
     * Stays zero until setTimestamp is called.
     */
    public long timestamp = 0;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public RequestData() {
        // Host and URL start as empty strings rather than null, while data stays null until
        // setData is called.
        this.url = "";
        this.host = "";
    }

    /**
     * 获取超时
     *
     * @return 时间
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 设置超时
     *
     * @param timeout 时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * @return 获取URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url 设置URL
     */
    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * @return 获取要提交的数据
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * @param data 设置要提交的数据
     */
    public void setData(byte[] data) {
        // The array is stored by reference, so later changes the caller makes to it show through
        // getData.
        this.data = data;
    }


    @Override
    public String toString() {
        // Host is wrapped in single quotes and url is handed to TextHelper with a quote and
        // closing brace to finish the text; the data bytes are left out of the result.
        return TextHelper.appendStringTwoChars(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 129)).append(this.host).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 233)).append(this.timeout)
                .append(StringDecoder.decode(new byte[]{}, 81))
                .append(this.timestamp).append(StringDecoder.decode(new byte[]{}, 131)),
                this.url, '\'', '}');
    }
}
