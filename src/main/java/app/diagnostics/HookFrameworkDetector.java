package app.diagnostics;

import app.util.codec.strings.decoding.Decoder;

import com.textshield.core.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class HookFrameworkDetector {

    public static boolean isDetected() {
        return containsSuspiciousClass();
    }

    private static List<String> suspiciousClassNames() {
        ArrayList<String> classNames = new ArrayList<>();
        classNames.add(Decoder.decode(new byte[]{}, 0));
        classNames.add(Decoder.decode(new byte[]{}, 207));
        classNames.add(StringDecoder.decode(new byte[]{}, 78));
        classNames.add(StringDecoder.decode(new byte[]{}, 228));
        classNames.add(StringDecoder.decode(new byte[]{}, 53));
        classNames.add(StringDecoder.decode(new byte[]{}, 97));
        return classNames;
    }

    private static boolean containsSuspiciousClass() {
        for (String next : suspiciousClassNames()) {
            try {
                Class.forName(next);
                return true;
            } catch (ClassNotFoundException e) {
                SecurityLogger.logWarning(Decoder.decode(new byte[]{}, 120) + next);
            }
        }
        return false;
    }
}
