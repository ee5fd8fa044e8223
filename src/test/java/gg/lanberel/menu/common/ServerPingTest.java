/*
 * Runs ServerPing against a loopback status server and against a port with nothing listening,
 * reading each result as text through Texts.status.
 */
package gg.lanberel.menu.common;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.util.List;
import net.minecraft.server.StatusServer;
import org.junit.jupiter.api.Test;

class ServerPingTest {
    /** Status keys before and after the first answer, refreshing as each frame does. */
    private static String await(String address) throws InterruptedException {
        // The translator drops each key's first 16 characters and appends its arguments, so
        // statuses compare as plain text.
        Texts.setTranslator((key, args) -> key.substring(16) + List.of(args));
        ServerPing.refresh(address);
        String connecting = Texts.status(ServerPing.latest());
        // Polls for up to about ten seconds, calling refresh each time as a frame would.
        for (int i = 0; i < 100 && ServerPing.latest() == null; i++) {
            Thread.sleep(100);
            ServerPing.refresh(address);
        }
        return connecting + " " + Texts.status(ServerPing.latest());
    }

    @Test
    void pingsTheServerInTheBackground() throws Exception {
        try (ServerSocket server = StatusServer.start(0, 3, 20)) {
            String expected = "status.connecting\\[] status.players_ping\\[status.players\\[3, 20], \\d+]";
            assertTrue(await("127.0.0.1:" + server.getLocalPort()).matches(expected));
        }
    }

    @Test
    void nothingListeningIsOffline() throws Exception {
        int port;
        // Opening and closing a server socket yields a port with nothing listening, so the connect
        // fails.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        assertTrue(await("127.0.0.1:" + port).endsWith(" status.offline[]"));
    }
}
