/*
 * Files live only in memory maps keyed by their storage key, next to a cache of generated
 * thumbnails that store clears for a replaced key. Form and resumable uploads both check a token
 * that issueToken signed, and both end in store, which answers with the key and the etag hash. A
 * resumable upload needs its calls in order: mkblk opens a block and hands back a random ctx, each
 * bput must name the latest ctx and an offset equal to the bytes held so far, and mkfile joins the
 * listed contexts in the given order. Every ctx is removed when used, so it works only once.
 */
package com.nordalin.lekan.server;

// Stand-in for Qiniu (the app's object storage): issues upload tokens in Qiniu's
// "accessKey:sign:policy" form, takes the form upload (POST / multipart: token, key, file, crc32,
// x:vars) and the resumable v1 upload (mkblk / bput / mkfile) that com.qiniu:qiniu-android-sdk
// 7.3.x sends, answers {"key","hash"} with an X-Reqid header, and serves stored files back under
// /files/<key>, including the "?vframe/jpg/..." thumbnail query the app appends to video URLs.

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

final class StubMedia {

    static final String DEFAULT_AVATAR = "default/avatar.png";
    private static final String ACCESS_KEY = "lekan-stub-ak";
    private static final String BUCKET = "lekan";
    private static final int BLOCK = 4 * 1024 * 1024;

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, byte[]> thumbs = new ConcurrentHashMap<>();
    /** resumable upload: ctx -> block bytes so far */
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();
    private final byte[] secret = new byte[20];
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final String base;

    StubMedia(String base) {
        this.base = base;
        // The signing secret is random per instance, so tokens issued before a restart fail the
        // check, whereas Qiniu signs with the account's fixed secret key.
        random.nextBytes(secret);
        generateImage(DEFAULT_AVATAR, 160, 160, 0);
    }

    /** Public URL of a stored key; absolute URLs pass through, "" stays "". */
    String url(String key) {
        if (key == null || key.isEmpty()) return "";
        if (key.startsWith("http://") || key.startsWith("https://")) return key;
        StringBuilder sb = new StringBuilder(base).append("files");
        for (String seg : key.split("/", -1)) {
            sb.append('/').append(URLEncoder.encode(seg, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- generated media

    /** Stores a small PNG (colour picked from seed) under key and returns the key. */
    String generateImage(String key, int w, int h, int seed) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((seed * 0.137f) % 1f, 0.45f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        files.put(key, encode(img, "png"));
        return key;
    }

    /** Stores a tiny MP4-shaped file (ftyp box + free box carrying the text), returns the key. */
    String generateVideo(String key, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        out.writeBytes(ftyp);
        byte[] body = ("LeKan stub video: " + text).getBytes(StandardCharsets.UTF_8);
        int size = body.length + 8;
        out.writeBytes(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size, 'f', 'r', 'e', 'e'});
        out.writeBytes(body);
        files.put(key, out.toByteArray());
        return key;
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- upload token

    String issueToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", StubData.now() + 3600);
        String encoded = b64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(hmac(encoded)) + ":" + encoded;
    }

    private boolean validToken(String token) {
        if (token == null) return false;
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !t[1].equals(b64(hmac(t[2])))) return false;
        try {
            JsonObject policy = gson.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), JsonObject.class);
            // Only the policy's deadline is checked here; Qiniu also holds the upload to the
            // bucket and key named in scope.
            return policy.get("deadline").getAsLong() >= StubData.now();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    /** Qiniu etag: 0x16 + sha1 for one 4 MB block, else 0x96 + sha1 of the block sha1s. */
    static String etag(byte[] data) {
        try {
            int n = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
            byte[] out;
            if (n == 1) {
                out = concat(new byte[]{0x16}, MessageDigest.getInstance("SHA-1").digest(data));
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < n; i++) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(data, i * BLOCK, Math.min(BLOCK, data.length - i * BLOCK));
                    all.update(one.digest());
                }
                out = concat(new byte[]{(byte) 0x96}, all.digest());
            }
            return b64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static long crc(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return c.getValue();
    }

    // ---------------------------------------------------------------- upload endpoints

    /** POST / with multipart/form-data. */
    void formUpload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.toLowerCase().startsWith("multipart/form-data") || !Multipart.parse(type, body, parts)) {
            qiniuError(ex, 400, "invalid multipart format");
            return;
        }
        String token = text(parts.get("token"));
        if (token == null) {
            qiniuError(ex, 401, "token not specified");
            return;
        }
        if (!validToken(token)) {
            qiniuError(ex, 401, "bad token");
            return;
        }
        byte[] file = parts.get("file");
        if (file == null) {
            qiniuError(ex, 400, "file not specified");
            return;
        }
        String crc = text(parts.get("crc32"));
        if (crc != null && !crc.isEmpty() && Long.parseLong(crc.trim()) != crc(file)) {
            qiniuError(ex, 406, "crc32 not match");
            return;
        }
        String hash = etag(file);
        String key = text(parts.get("key"));
        if (key == null) key = hash;
        store(ex, key, file, hash);
    }

    /** /mkblk/<size>, /bput/<ctx>/<offset>, /mkfile/<size>/key/<b64>/... ; token in "Authorization: UpToken ...". */
    void resumable(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("UpToken ") || !validToken(auth.substring(8).trim())) {
            qiniuError(ex, 401, "bad token");
            return;
        }
        String[] seg = path.substring(1).split("/");
        switch (seg[0]) {
            case "mkblk": {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                b.writeBytes(body);
                chunkAnswer(ex, b, body);
                return;
            }
            case "bput": {
                ByteArrayOutputStream b = seg.length > 2 ? blocks.remove(seg[1]) : null;
                if (b == null || Long.parseLong(seg[2]) != b.size()) {
                    qiniuError(ex, 701, "invalid context or offset");
                    return;
                }
                b.writeBytes(body);
                chunkAnswer(ex, b, body);
                return;
            }
            case "mkfile": {
                long size = Long.parseLong(seg[1]);
                String key = null;
                // Only the key segment is read; Qiniu's mkfile also takes mimeType, fname and x:
                // variables from these segments, which this stub drops.
                for (int i = 2; i + 1 < seg.length; i += 2) {
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = blocks.remove(ctx.trim());
                    if (b == null) {
                        qiniuError(ex, 701, "invalid context");
                        return;
                    }
                    all.writeBytes(b.toByteArray());
                }
                if (all.size() != size) {
                    qiniuError(ex, 400, "file size mismatch");
                    return;
                }
                byte[] file = all.toByteArray();
                String hash = etag(file);
                store(ex, key == null ? hash : key, file, hash);
                return;
            }
            default:
                qiniuError(ex, 404, "no such api");
        }
    }

    private void chunkAnswer(HttpExchange ex, ByteArrayOutputStream block, byte[] chunk) throws IOException {
        byte[] id = new byte[12];
        random.nextBytes(id);
        String ctx = b64(id);
        blocks.put(ctx, block);
        JsonObject o = new JsonObject();
        o.addProperty("ctx", ctx);
        o.addProperty("checksum", b64(new byte[]{(byte) block.size()}));
        o.addProperty("crc32", crc(chunk));
        o.addProperty("offset", block.size());
        o.addProperty("host", base.substring(0, base.length() - 1));
        o.addProperty("expired_at", StubData.now() + 86400);
        qiniuAnswer(ex, 200, o);
    }

    private void store(HttpExchange ex, String key, byte[] file, String hash) throws IOException {
        // An existing key is overwritten without question; Qiniu, given a token whose scope names
        // only the bucket, refuses a key that already holds different content.
        files.put(key, file);
        thumbs.remove(key);
        System.out.println("[qiniu] stored " + key + " (" + file.length + " bytes)");
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        qiniuAnswer(ex, 200, o);
    }

    private void qiniuError(HttpExchange ex, int status, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", msg);
        qiniuAnswer(ex, status, o);
    }

    private void qiniuAnswer(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] id = new byte[8];
        random.nextBytes(id);
        ex.getResponseHeaders().set("X-Reqid", b64(id));
        ex.getResponseHeaders().set("X-Log", "stub");
        StubServer.send(ex, status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- serving

    /** GET /files/<key>[?vframe/...]. */
    void serve(HttpExchange ex, String key) throws IOException {
        byte[] data = files.get(key);
        if (data == null) {
            StubServer.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        String type = contentType(data);
        if (query != null && query.startsWith("vframe") && !type.startsWith("image/")) {
            // Qiniu's vframe cuts a real frame at the requested offset and size. This stub ignores
            // those parameters and draws a fixed 180 by 320 JPEG with a play triangle, coloured
            // from the key's hash and cached until the key is stored again.
            data = thumbs.computeIfAbsent(key, k -> {
                BufferedImage img = new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(Color.getHSBColor((k.hashCode() & 0xffff) / 65536f, 0.5f, 0.6f));
                g.fillRect(0, 0, 180, 320);
                g.setColor(Color.WHITE);
                g.fillPolygon(new int[]{70, 70, 120}, new int[]{130, 190, 160}, 3);
                g.dispose();
                return encode(img, "jpg");
            });
            type = "image/jpeg";
        }
        StubServer.send(ex, 200, type, data);
    }

    private static String contentType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 2 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 5 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        if (d.length > 11 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') return "image/webp";
        if (d.length > 7 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') return "video/mp4";
        return "application/octet-stream";
    }

    /** Minimal multipart/form-data reader: part name -> bytes. */
    static final class Multipart {
        static boolean parse(String contentType, byte[] body, Map<String, byte[]> parts) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return false;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            if (pos < 0) return false;
            while (true) {
                pos += delim.length;
                if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return true;
                pos += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headerEnd < 0) return false;
                String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                int start = headerEnd + 4;
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0) return false;
                String name = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) name = attr(line, "name");
                }
                if (name != null) {
                    byte[] value = new byte[next - start];
                    System.arraycopy(body, start, value, 0, value.length);
                    parts.put(name, value);
                }
                pos = next + 2;
            }
        }

        private static String attr(String line, String attr) {
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(attr + "=")) {
                    String v = p.substring(attr.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** Turns a URL of this server's /files/ back into its key; anything else is returned as is. */
    String keyOf(String value) {
        String prefix = base + "files/";
        if (value == null || !value.startsWith(prefix)) return value;
        StringBuilder sb = new StringBuilder();
        for (String seg : value.substring(prefix.length()).split("/", -1)) {
            if (sb.length() > 0) sb.append('/');
            sb.append(java.net.URLDecoder.decode(seg, StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    boolean has(String key) {
        return files.containsKey(key);
    }
}
