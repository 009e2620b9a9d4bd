package app.diagnostics;

import app.net.core.ServiceLocator;

import app.util.codec.strings.decoding.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.text.TextUtils;

import com.textshield.core.codec.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteProbeReporter {
    private static RouteProbeReporter instance;
    private final HashMap<String, String> resultMap = new HashMap<>();

    private RouteProbeReporter() {
    }

    public static RouteProbeReporter getInstance() {
        if (instance == null) {
            instance = new RouteProbeReporter();
        }
        return instance;
    }

    // Any address whose first byte is 100 is treated as carrier-grade NAT
    private boolean isCgnatAddress(InetAddress hostAddress) {
        return hostAddress.getAddress()[0] == 100;
    }

    private boolean isPrivateHost(String host) {
        try {
            InetAddress hostAddress = InetAddress.getByName(host);
            return hostAddress.isSiteLocalAddress() || isCgnatAddress(hostAddress) || hostAddress.isLoopbackAddress() || hostAddress.isLinkLocalAddress();
        } catch (UnknownHostException e) {
            SecurityLogger.logError(StringDecoder.decode(new byte[]{}, 170), e);
            return false;
        }
    }

    public void uploadRoutes(Context context, String host) {
        ArrayList hops = new ArrayList<>();
        SecurityLogger.logInfo(StringDecoder.decode(new byte[]{}, 133));
        JSONArray probes = new JSONArray();
        String lastPrivateHop = "";
        for (int i = 1; i <= 25; i++) {
            String[] command = {StringDecoder.decode(new byte[]{}, 115),
                    Decoder.decode(new byte[]{}, 79),
                    Decoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 11),
                    TextHelper.concat("", i), host};
            try {
                String output = ShellRunner.execCommand(command);
                SecurityLogger.logInfo(output);
                JSONObject probe = new JSONObject();
                try {
                    probe.put(Decoder.decode(new byte[]{}, 103), i);
                    probe.put(Decoder.decode(new byte[]{}, 131), output);
                    probes.put(probe);
                } catch (JSONException e) {
                }
                if (output.contains(Decoder.decode(new byte[]{}, 65))) {
                    String hop = output.substring(output.indexOf(Decoder.decode(new byte[]{}, 57)) + 5, output.indexOf(Decoder.decode(new byte[]{}, 60)));
                    if (hop.contains(StringDecoder.decode(new byte[]{}, 183))) {
                        hop = hop.substring(hop.indexOf(StringDecoder.decode(new byte[]{}, 210)) + 1, hop.indexOf(StringDecoder.decode(new byte[]{}, 203)));
                    }
                    SecurityLogger.logInfo(hop);
                    SecurityLogger.logInfo(Decoder.decode(new byte[]{}, 230) + isPrivateHost(hop));
                    hops.add(hop);
                    if (isPrivateHost(hop)) {
                        if (TextUtils.isEmpty(lastPrivateHop)) {
                            String result = ShellRunner.execCommand(new String[]{});
                            probe.put(Decoder.decode(new byte[]{}, 163), result);
                        }
                        lastPrivateHop = hop;
                    } else {
                        if (TextUtils.isEmpty(lastPrivateHop)) {
                            continue;
                        }
                        String result = ShellRunner.execCommand(new String[]{});
                        probe.put(Decoder.decode(new byte[]{}, 208), result);
                        lastPrivateHop = "";
                    }
                }
            } catch (IOException | RootCheckException | JSONException e) {
                SecurityLogger.logError(StringDecoder.decode(new byte[]{}, 35), e);
            }
            StringBuilder sb = new StringBuilder();
            TextHelper.appendBytesAndInt(new byte[]{}, 156, sb, i);
            sb.append(Decoder.decode(new byte[]{}, 21));
            SecurityLogger.logInfo(sb.toString());
        }
        String probesJson = probes.toString();
        addResult(Decoder.decode(new byte[]{}, 99), probesJson);
        String hopList = hops.toString();
        addResult(StringDecoder.decode(new byte[]{}, 150), hopList);
        ServiceLocator.mainThreadRef.trackEvent(context, StringDecoder.decode(new byte[]{}, 172), this.resultMap);
    }

    public void addResult(String key, String value) {
        try {
            this.resultMap.put(key, value);
        } catch (Exception e) {
            SecurityLogger.logError(StringDecoder.decode(new byte[]{}, 91), e);
        }
    }
}
