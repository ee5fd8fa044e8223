/*
 * Pings a Minecraft server for player counts and latency without blocking the caller: refresh
 * starts at most one daemon thread at a time, that thread runs the protocol exchange and hands its
 * result to answer, and latest reads it back. refresh and answer share the class lock, and answer
 * drops a result whose address is no longer current, so a slow reply cannot overwrite the new
 * address's status.
 */
package gg.lanberel.menu.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Minecraft's server-list ping of the featured server, run on a background thread. */
public final class ServerPing {
    /**
     * Offline answers carry zero players and a ping of -1.
     */
    public record Status(boolean online, int players, int maxPlayers, long pingMs) {}

    /** Minecraft 1.20.1's protocol. */
    private static final int PROTOCOL = 763;
    /** An answer older than this is refreshed. */
    private static final long REFRESH_MS = 5000;
    private static final int TIMEOUT_MS = 3000;

    private static String address;
    private static volatile Status latest;
    /**
     * Zero makes the next refresh start a ping at once, since the current time minus zero exceeds
     * REFRESH_MS.
     */
    private static long answeredAt;
    private static boolean running;

    private ServerPing() {}

    /** Starts a ping when none runs and the address changed or the last answer is stale; cheap every frame. */
    public static synchronized void refresh(String target) {
        if (!target.equals(address)) {
            address = target;
            latest = null;
            answeredAt = 0;
        }
        // Staleness counts from the last answer, not the last start: answered at 10000 ms, the
        // next ping starts at the first refresh at or after 15000 ms.
        if (!running && System.currentTimeMillis() - answeredAt >= REFRESH_MS) {
            running = true;
            Thread thread = new Thread(() -> answer(target, ping(target)), "ServerPing");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** The last answer for the current address, or null while connecting. */
    public static Status latest() {
        return latest;
    }

    private static synchronized void answer(String target, Status status) {
        // Cleared even for an outdated address, so the ping for the new address can start on the
        // next refresh.
        running = false;
        if (target.equals(address)) {
            latest = status;
            answeredAt = System.currentTimeMillis();
        }
    }

    /** Handshake, status request and ping over a plain socket; offline on any failure. */
    private static Status ping(String target) {
        int colon = target.lastIndexOf(':');
        String host = colon < 0 ? target : target.substring(0, colon);
        try (Socket socket = new Socket()) {
            // Parsed inside the try, so a malformed port gives an offline status instead of an
            // exception.
            int port = colon < 0 ? 25565 : Integer.parseInt(target.substring(colon + 1));
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();

            ByteArrayOutputStream handshake = new ByteArrayOutputStream();
            byte[] hostBytes = host.getBytes(StandardCharsets.UTF_8);
            // Handshake: packet id 0, protocol version, host as a length-prefixed UTF-8 string,
            // port as two big-endian bytes, then next state 1 for status.
            handshake.write(0x00);
            writeVarInt(handshake, PROTOCOL);
            writeVarInt(handshake, hostBytes.length);
            handshake.write(hostBytes);
            handshake.write(port >> 8);
            handshake.write(port);
            writeVarInt(handshake, 1);
            send(out, handshake.toByteArray());
            send(out, new byte[] {0x00});

            // Skips the response's packet length and packet id, then reads the length of the JSON
            // string.
            readVarInt(in);
            readVarInt(in);
            byte[] json = new byte[readVarInt(in)];
            in.readFully(json);
            JsonObject players = JsonParser.parseString(new String(json, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("players");

            long start = System.nanoTime();
            // Ping is packet id 1 with an 8-byte zero payload; only this round trip is timed.
            send(out, new byte[] {0x01, 0, 0, 0, 0, 0, 0, 0, 0});
            readVarInt(in);
            readVarInt(in);
            in.readLong();
            long pingMs = (System.nanoTime() - start) / 1_000_000;
            return new Status(true, players.get("online").getAsInt(), players.get("max").getAsInt(), pingMs);
        } catch (Exception e) {
            return new Status(false, 0, 0, -1);
        }
    }

    /** Writes a length-prefixed packet in one write, so it leaves in one segment. */
    private static void send(OutputStream out, byte[] body) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        writeVarInt(packet, body.length);
        packet.write(body);
        out.write(packet.toByteArray());
    }

    private static void writeVarInt(OutputStream out, int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            // Seven bits per byte, low bits first, high bit set while more follow: 763 is written
            // as 0xFB then 0x05.
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private static int readVarInt(DataInputStream in) throws IOException {
        int value = 0;
        // At most five bytes, enough for 32 bits; the bytes FB 05 give 123 + (5 << 7) = 763.
        for (int shift = 0; shift < 35; shift += 7) {
            int b = in.readUnsignedByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("VarInt too long");
    }
}
