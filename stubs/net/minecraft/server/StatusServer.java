// Stand-in for a Minecraft server's status answer, on 127.0.0.1.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class StatusServer {
    private StatusServer() {}

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    /**
     * Answers status requests and pings on the port (0 for a free one) until the socket is closed.
     * Every packet of this exchange is under 128 bytes, so each length is a one-byte VarInt.
     */
    public static ServerSocket start(int port, int players, int max) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        String json = "{\"players\":{\"max\":" + max + ",\"online\":" + players + "}}";
        byte[] status = ("\0" + (char) json.length() + json).getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    OutputStream out = socket.getOutputStream();
                    // Serves one connection at a time and never checks the handshake or request.
                    read(in);
                    read(in);
                    out.write(packet(status));
                    out.write(packet(read(in)));
                } catch (IOException ignored) {
                }
            }
        }, "StatusServer").start();
        return server;
    }

    private static byte[] read(DataInputStream in) throws IOException {
        byte[] body = new byte[in.readUnsignedByte()];
        in.readFully(body);
        return body;
    }

    private static byte[] packet(byte[] body) {
        byte[] packet = new byte[body.length + 1];
        packet[0] = (byte) body.length;
        System.arraycopy(body, 0, packet, 1, body.length);
        return packet;
    }
}
