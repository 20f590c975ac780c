// Stand-in for the restaurant's back-office DataSnap REST server, which can't be had here.
// It answers GET /datasnap/rest/TServerMethods1/<method>/<arg>/... with {"result":[[{row},...]]},
// every value a JSON string, computing each reply with one SQL query (queries.sql) over an
// in-memory H2 database made from schema.sql and a data file named at start. An unknown method
// or report code answers without "result".
package backoffice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.h2.tools.RunScript;

public class BackOfficeServer {
    private static final String PREFIX = "/datasnap/rest/TServerMethods1/";
    private static final Pattern MACRO = Pattern.compile("@([A-Z_]+)");
    private static final Pattern PARAMETER = Pattern.compile("\\?([a-z]+)");

    /** The names of each method's path values, in order; "kod" also picks the report's query. */
    private static final Map<String, List<String>> ARGUMENTS = new HashMap<>();
    static {
        ARGUMENTS.put("js_gks", Arrays.asList("makine", "model", "cihaz", "lisans", "kul", "sifre"));
        ARGUMENTS.put("JS_GUNLERI_AL_SUBE", Arrays.asList("sube"));
        ARGUMENTS.put("JS_Personel_Liste", Arrays.<String>asList());
        ARGUMENTS.put("js_IZLEME", Arrays.asList("kod", "sube", "gun"));
        ARGUMENTS.put("js_IZLEMETUM", Arrays.asList("kod", "sube", "bas", "son"));
        ARGUMENTS.put("js_IZLEMETUMCARI", Arrays.asList("kod", "sube", "bas", "son", "durum"));
        ARGUMENTS.put("js_FATFIS_KONTROLD", Arrays.asList("filtre", "sube", "gun"));
        ARGUMENTS.put("js_FATFIS_AL", Arrays.asList("id"));
        ARGUMENTS.put("js_FATHAR_AL", Arrays.asList("id"));
        ARGUMENTS.put("js_GENIZ", Arrays.asList("kod", "sube", "gun", "per"));
    }

    private final Connection db;
    private final Map<String, String> blocks;
    private final HttpServer http;

    private BackOfficeServer(int port, String dataFile) throws IOException, SQLException {
        db = DriverManager.getConnection("jdbc:h2:mem:" + UUID.randomUUID());
        RunScript.execute(db, resource("schema.sql"));
        try (Reader data = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            RunScript.execute(db, data);
        }
        blocks = readBlocks(resource("queries.sql"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::answer);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) with the given data file. */
    public static BackOfficeServer start(int port, String dataFile) throws IOException, SQLException {
        return new BackOfficeServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    /** Usage: BackOfficeServer [port] [data file]; 8080 and stubs/sample-data.sql by default. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : "stubs/sample-data.sql";
        BackOfficeServer server = start(port, data);
        System.out.println("Back-office server stand-in on 127.0.0.1:" + server.port() + " with " + data);
    }

    /** Amount text: two decimals and a decimal comma, no grouping, no currency. */
    public static String tutar(BigDecimal value) {
        return value == null ? "" : value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    private static Reader resource(String name) {
        InputStream in = BackOfficeServer.class.getResourceAsStream(name);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Splits queries.sql into its "--- key [key...]" blocks. */
    private static Map<String, String> readBlocks(Reader reader) throws IOException {
        Map<String, String> blocks = new HashMap<>();
        String text;
        try (BufferedReader in = new BufferedReader(reader)) {
            text = in.lines().collect(Collectors.joining("\n"));
        }
        for (String block : text.split("(?m)^--- ")) {
            int end = block.indexOf('\n');
            if (end < 0 || block.startsWith("--")) {
                continue;
            }
            String body = block.substring(end + 1).trim();
            for (String key : block.substring(0, end).trim().split("\\s+")) {
                blocks.put(key, body);
            }
        }
        return blocks;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring(PREFIX.length()).split("/", -1);
        List<String> names = ARGUMENTS.get(path[0]);
        Map<String, String> values = new HashMap<>();
        for (int i = 1; names != null && i < path.length && i <= names.size(); i++) {
            values.put(names.get(i - 1), URLDecoder.decode(path[i].replace("+", "%2B"), "UTF-8"));
        }
        String key = values.containsKey("kod") ? path[0] + "/" + values.get("kod") : path[0];
        int status = 200;
        String reply;
        if (names == null || path.length - 1 < names.size() || !blocks.containsKey(key)) {
            status = 404;
            reply = "{\"error\":" + quote("unknown method " + key) + "}";
        } else {
            try {
                reply = "{\"result\":[" + rows(expand(blocks.get(key), path[0]), values) + "]}";
            } catch (SQLException e) {
                status = 500;
                reply = "{\"error\":" + quote(e.getMessage()) + "}";
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Puts the macro blocks into a query; the period is one day for js_IZLEME, a range for js_IZLEMETUM. */
    private String expand(String sql, String method) {
        for (Matcher m = MACRO.matcher(sql); m.find(); m = MACRO.matcher(sql)) {
            String name = m.group(1).equals("DONEM") ? (method.equals("js_IZLEMETUM") ? "ARALIKTA" : "GUNDE") : m.group(1);
            sql = sql.substring(0, m.start()) + blocks.get("@" + name) + sql.substring(m.end());
        }
        return sql;
    }

    /** Runs the query with its ?name values bound in order, and writes its rows as a JSON array. */
    private synchronized String rows(String sql, Map<String, String> values) throws SQLException {
        List<String> bound = new ArrayList<>();
        Matcher m = PARAMETER.matcher(sql);
        while (m.find()) {
            bound.add(values.get(m.group(1)));
        }
        try (PreparedStatement statement = db.prepareStatement(m.replaceAll("?"))) {
            for (int i = 0; i < bound.size(); i++) {
                statement.setString(i + 1, bound.get(i));
            }
            StringBuilder json = new StringBuilder("[");
            try (ResultSet rs = statement.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                while (rs.next()) {
                    json.append(json.length() > 1 ? ",{" : "{");
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        json.append(c > 1 ? "," : "").append(quote(meta.getColumnLabel(c))).append(':')
                                .append(quote(text(rs.getObject(c))));
                    }
                    json.append('}');
                }
            }
            return json.append(']').toString();
        }
    }

    /** A value as the app reads it: amounts "1250,50", counts "3", times "HH:mm", days "dd.MM.yyyy". */
    private static String text(Object value) {
        if (value == null) {
            return "";
        } else if (value instanceof BigDecimal) {
            return tutar((BigDecimal) value);
        } else if (value instanceof java.sql.Timestamp) {
            return new SimpleDateFormat("HH:mm").format(value);
        } else if (value instanceof java.sql.Date) {
            return new SimpleDateFormat("dd.MM.yyyy").format(value);
        }
        return value.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }
}
