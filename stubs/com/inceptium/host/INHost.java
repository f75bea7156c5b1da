/* Stand-in for the host framework (com.inceptium), which no registry serves: the host program.
 * It loads the plug-in's init class, finds the classes under its package prefixes and under
 * com.eterea (the registry stand-ins), creates their missing tables, serves the plug-in's exposed
 * methods and getrecords over HTTP on loopback, and reads desktop commands (INDesktop) on
 * standard input. */
package com.inceptium.host;

import com.inceptium.core.app.INAppInitClass;
import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.classtodb.mysql.INQueryView;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.gui.desktop.INDesktop;
import com.inceptium.util.INJSonUtility;
import com.sun.net.httpserver.HttpServer;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class INHost {

    public static final String DB_MODE = ";MODE=MySQL;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";

    /** The classes found under the plug-in's prefixes and com.eterea. */
    public final List<Class<?>> classes = new ArrayList<>();
    /** The record tables, in the order they were made sure of. */
    public final List<String> tables = new ArrayList<>();
    public final INWebSession session;
    public final INDesktop desktop;
    private final HttpServer server;

    public static void main(String[] args) throws Exception {
        INHost host = new INHost(args[0], System.getProperty("host.db", "jdbc:h2:./target/db/services" + DB_MODE), Integer.getInteger("host.port", 8080));
        System.out.println("serving on http://localhost:" + host.getPort() + "/ ; desktop commands on standard input");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        host.desktop.asker = question -> {
            System.out.println(question + " (si/no)");
            try {
                String answer = in.readLine();
                return answer != null && answer.trim().toLowerCase().startsWith("s");
            } catch (IOException ex) {
                return false;
            }
        };
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(host.desktop.command(line.trim()));
            }
        }
    }

    public INHost(String initClassName, String jdbcUrl, int port) throws Exception {
        Connection cnn = DriverManager.getConnection(jdbcUrl);
        session = new INWebSession(cnn);
        INAppInitClass init = (INAppInitClass) INAbstractRecordObject._new(Class.forName(initClassName));
        init.init();
        List<String> prefixes = new ArrayList<>(List.of(init.getPackagePrefixToFindNewClass()));
        prefixes.add("com.eterea");
        try (ScanResult scan = new ClassGraph().enableClassInfo().acceptPackages(prefixes.toArray(new String[0])).scan()) {
            classes.addAll(scan.getAllClasses().loadClasses());
        }
        for (Class<?> cls : classes) {
            System.out.println("found " + cls.getName());
        }
        for (Class<?> cls : classes) {
            createTable(cls, cnn);
        }
        desktop = new INDesktop(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            int code = 200;
            String body;
            try {
                String path = exchange.getRequestURI().getPath().substring(1);
                Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
                if (path.equals("callappcommand")) {
                    List<INAbstractRecordObject> rows = getrecords(params.getOrDefault("command", ""));
                    body = rows == null ? null : INJSonUtility.getNewInstance().getJSONArrayTOStringFiltering(rows);
                } else {
                    int slash = path.lastIndexOf('/');
                    body = slash < 0 ? null : call(path.substring(0, slash), path.substring(slash + 1), params);
                }
                if (body == null) {
                    code = 404;
                    body = "not found";
                }
            } catch (Exception ex) {
                code = 500;
                body = String.valueOf(ex instanceof InvocationTargetException ? ex.getCause() : ex);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() throws Exception {
        server.stop(0);
        session.getCnn_sql().close();
    }

    /** Makes sure of a record class's table, after those of the classes it depends on. */
    private void createTable(Class<?> cls, Connection cnn) throws Exception {
        if (!INBaseRecord.class.isAssignableFrom(cls) || Modifier.isAbstract(cls.getModifiers()) || tables.contains(cls.getSimpleName())) {
            return;
        }
        INAbstractRecordObject record = (INAbstractRecordObject) INAbstractRecordObject._new(cls);
        if (record._getClassDependentTable() != null) {
            for (Class<?> parent : record._getClassDependentTable()) {
                createTable(parent, cnn);
            }
        }
        StringBuilder sql = new StringBuilder("create table if not exists " + cls.getSimpleName() + " (");
        for (Field f : INAbstractRecordObject._savedFields(cls)) {
            String type = f.getType() == int.class ? "int" : f.getType() == double.class ? "double" : f.getType() == boolean.class ? "boolean"
                    : "varchar(" + f.getAnnotation(INAnnClass.class).size() + ")";
            sql.append(f.getName()).append(' ').append(type).append(f.getName().equals(record._getIdField()) ? " primary key, " : ", ");
        }
        sql.append("record_deleted boolean default false, lastupdate timestamp)");
        try (Statement st = cnn.createStatement()) {
            st.execute(sql.toString());
            ResultSet count = st.executeQuery("select count(*) from " + cls.getSimpleName());
            count.next();
            InputStream data = cls.getResourceAsStream(cls.getSimpleName() + ".tsv");
            if (count.getInt(1) == 0 && data != null) {
                BufferedReader lines = new BufferedReader(new InputStreamReader(data, StandardCharsets.UTF_8));
                String[] names = lines.readLine().split("\t");
                for (String line; (line = lines.readLine()) != null; ) {
                    INAbstractRecordObject row = (INAbstractRecordObject) INAbstractRecordObject._new(cls);
                    row.setSql_connection(cnn);
                    String[] values = line.split("\t");
                    for (int i = 0; i < names.length; i++) {
                        INAbstractRecordObject._set(row, names[i], values[i]);
                    }
                    row.addToDB();
                }
            }
        }
        tables.add(cls.getSimpleName());
        System.out.println("table " + cls.getSimpleName());
    }

    public Class<?> findClass(String name) {
        for (Class<?> cls : classes) {
            if (cls.getName().equals(name) || cls.getSimpleName().equals(name)) {
                return cls;
            }
        }
        return null;
    }

    /** Calls an exposeOnWeb method on a new instance of a found class; null when there is none. */
    public String call(String className, String method, Map<String, String> params) throws Exception {
        Class<?> cls = findClass(className);
        Method m;
        try {
            m = cls == null ? null : cls.getMethod(method, INHttpRequestParams.class, INWebSession.class);
        } catch (NoSuchMethodException ex) {
            m = null;
        }
        if (m == null || m.getAnnotation(INAnnClass.class) == null || !m.getAnnotation(INAnnClass.class).exposeOnWeb()) {
            return null;
        }
        Object target = INAbstractRecordObject._new(cls);
        if (target instanceof INAbstractRecordObject record) {
            record.setSql_connection(session.getCnn_sql());
            record.setWeb_Session(session);
        }
        return (String) m.invoke(target, new INHttpRequestParams(params), session);
    }

    /**
     * Runs "getrecords::class=<full class name>::incfilter=<field><eq>'<value>'" (incfilter
     * optional); null when the command or the class is unknown.
     */
    public List<INAbstractRecordObject> getrecords(String command) {
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : command.split("::")) {
            int eq = part.indexOf('=');
            parts.put(eq < 0 ? part : part.substring(0, eq), eq < 0 ? "" : part.substring(eq + 1));
        }
        Class<?> cls = findClass(parts.getOrDefault("class", ""));
        if (!parts.containsKey("getrecords") || cls == null || !INAbstractRecordObject.class.isAssignableFrom(cls)) {
            return null;
        }
        String order = INQueryView.class.isAssignableFrom(cls) ? "" : "order by _ROWID_";
        Matcher filter = Pattern.compile("(\\w+)<eq>'(.*)'").matcher(parts.getOrDefault("incfilter", ""));
        if (filter.matches()) {
            return INFactoryRecords.getNewIstance(session).getRecordsObjects(session.getCnn_sql(), "where " + filter.group(1) + "=?", order, "", cls, filter.group(2));
        }
        return INFactoryRecords.getNewIstance(session).getRecordsObjects(session.getCnn_sql(), "", order, "", cls);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
