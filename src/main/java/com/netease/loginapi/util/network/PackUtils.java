/*
 * Turns a diagnosis result into a JSON string, gzip-compresses bytes, and gives an MD5 hex digest
 * of text. The digest path runs getMD5 to toMd5 to toHexString to byteHEX, and each step hands its
 * output back to the one above it. The JSON and gzip helpers stand alone and share no state.
 */
package com.netease.loginapi.util.network;

import com.netease.loginapi.util.network.diagno.NetDiagnoResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PackUtils {
    /**
     * Lookup tables indexed by a 4-bit nibble value from 0 to 15; toHexString picks one by its
     * lowerCase flag.
     */
    private static final char[] DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * The keys domain, unknownNetwork and networkState are written only when their value is
     * non-null, while the int, long and boolean fields are always present.
     */
    public static String packNetDiagnoJSON(NetDiagnoResult ana) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("netEnvironment", ana.getNetEnvironment());
        if (ana.getDomain() != null) {
            obj.put("domain", ana.getDomain());
        }
        obj.put("pingResult", ana.getPingResult());
        obj.put("traceRouteResult", ana.getTraceRouteResult());
        obj.put("diagnoseStart", ana.getDiagnoseStart());
        obj.put("diagnoseEnd", ana.getDiagnoseEnd());
        obj.put("nsinfo", ana.getNsinfo());
        obj.put("diagnoseReason", ana.getDiagnoseReason());
        if (ana.getUnknownNetwork() != null) {
            obj.put("unknownNetwork", ana.getUnknownNetwork());
        }
        if (ana.getNetworkState() != null) {
            obj.put("networkState", ana.getNetworkState());
        }
        obj.put("index", ana.getIndex());
        obj.put("processId", ana.getProcessId());
        obj.put("clientIpPingInfo", ana.getClientIpPingInfo());
        obj.put("isProxy", ana.isProxy());
        obj.put("diagnoseIp", ana.getDiagnoseIp());
        return obj.toString();
    }

    /**
     * Closing the gzip stream before reading the buffer is required, because close writes the
     * remaining deflated data and the gzip trailer; reading before that would return a truncated
     * stream. An empty array still yields a complete gzip stream holding only a header and
     * trailer.
     */
    public static byte[] compressionGzipData(byte[] data) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        OutputStream ostream = new GZIPOutputStream(baos);
        ostream.write(data);
        ostream.close();
        return baos.toByteArray();
    }

    /**
     * The text is encoded with the platform default charset, so the same string can hash
     * differently where that charset differs.
     */
    static String getMD5(String data) {
        return toMd5(data.getBytes());
    }

    /**
     * Logs and returns null when the runtime offers no MD5 digest; otherwise returns a
     * 32-character lowercase hex string of the 16-byte digest.
     */
    private static String toMd5(byte[] bytes) {
        try {
            final MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(bytes);
            return toHexString(algorithm.digest(), true, "");
        } catch (NoSuchAlgorithmException e) {
            MamLog.logConsole(e.getMessage());
        }
        return null;
    }

    private static String toHexString(byte[] bytes, boolean lowerCase, String separator) {
        final StringBuilder hexString = new StringBuilder();
        char[] digits = lowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        for (byte b : bytes) {
            hexString.append(byteHEX(b, digits)).append(separator);
        }
        return hexString.toString();
    }

    private static String byteHEX(byte ib, char[] digits) {
        // The byte is sign-extended to int before the shift, so the mask is needed. For 0xAB
        // (-85), ib >>> 4 is 0x0FFFFFFA, and & 0xf leaves 10, giving 'a'; ib & 0xf leaves 11,
        // giving 'b'.
        char[] ob = new char[]{digits[ib >>> 4 & 0xf], digits[ib & 0xf]};
        return new String(ob);
    }
}
