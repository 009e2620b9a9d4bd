package ad.util.log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * One SNTP (RFC 4330) exchange with a time server: after a successful request it holds the clock offset and
 * the round trip delay, in milliseconds. getNtpTime() is what its caller (TimeSync) adds to this machine's clock to
 * get the server's time: the offset.
 */
public class NtpClient {
    private static final int NTP_PORT = 123;
    private static final int PACKET_SIZE = 48;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private long offset;
    private long roundTripDelay;

    public boolean request(String host, int timeoutMillis) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[PACKET_SIZE];
            buffer[0] = 0x1b; // version 3, client mode
            long requestTime = System.currentTimeMillis();
            writeTime(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long originate = readTime(buffer, 24);
            long receive = readTime(buffer, 32);
            long transmit = readTime(buffer, 40);
            roundTripDelay = (responseTime - originate) - (transmit - receive);
            offset = ((receive - originate) + (transmit - responseTime)) / 2;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public long getNtpTime() {
        return offset;
    }

    public long getOffset() {
        return offset;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    private static long readTime(byte[] buffer, int at) {
        long seconds = readUnsigned32(buffer, at);
        long fraction = readUnsigned32(buffer, at + 4);
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int at) {
        return ((buffer[at] & 0xffL) << 24) | ((buffer[at + 1] & 0xffL) << 16)
                | ((buffer[at + 2] & 0xffL) << 8) | (buffer[at + 3] & 0xffL);
    }

    private static void writeTime(byte[] buffer, int at, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[at + i] = (byte) (seconds & 0xff);
            buffer[at + 4 + i] = (byte) (fraction & 0xff);
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
