package stubpush;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in push server for tests and the start command (stands in for the maker's TCP push
 * server). Speaks the protocol of com.synedex.epark.epushlib.EPusher: newline-delimited JSON
 * over TCP. Client to server: {"cmd":"login","uid":"…","app":"…"} and {"cmd":"logout"};
 * server to client: {"type":2|3,"title":"…","content":"…","id":"…"}.
 */
public class PushServer {

    private static final Gson GSON = new Gson();

    private final ServerSocket server;
    private final Set<Client> clients = ConcurrentHashMap.newKeySet();
    private final Map<String, Client> online = new ConcurrentHashMap<>();

    private PushServer(ServerSocket server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1; port 0 picks a free port. */
    public static PushServer start(int port) throws IOException {
        PushServer s = new PushServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread t = new Thread(s::acceptLoop, "PushServer");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
        online.clear();
    }

    public boolean loggedIn(String uid) {
        return online.containsKey(uid);
    }

    /** Test hook: sends one message to the connection logged in as uid; false if there is none. */
    public boolean deliver(String uid, int type, String title, String content, String id) {
        Client c = online.get(uid);
        if (c == null) return false;
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("title", title);
        json.addProperty("content", content);
        json.addProperty("id", id);
        return c.send(json.toString());
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Client c = new Client(server.accept());
                clients.add(c);
                Thread t = new Thread(c::readLoop, "PushServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Client {
        private final Socket socket;
        private String uid;

        Client(Socket socket) {
            this.socket = socket;
        }

        void readLoop() {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.isEmpty()) continue;
                    JsonObject json = GSON.fromJson(line, JsonObject.class);
                    String cmd = json.has("cmd") ? json.get("cmd").getAsString() : "";
                    if (cmd.equals("login") && json.has("uid")) {
                        logout();
                        uid = json.get("uid").getAsString();
                        online.put(uid, this);
                    } else if (cmd.equals("logout")) {
                        logout();
                    }
                }
            } catch (IOException | RuntimeException ignored) {
            }
            close();
        }

        private void logout() {
            if (uid != null) online.remove(uid, this);
            uid = null;
        }

        synchronized boolean send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            logout();
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
