package com.mivoro.service.data;

import com.inceptium.host.INHost;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Starts the host stand-in with the plug-in, as the README's start does, on an in-memory database. */
abstract class HostTestBase {

    INHost host;

    @BeforeEach
    void start() throws Exception {
        host = new INHost("com.mivoro.init.initClass", "jdbc:h2:mem:" + UUID.randomUUID() + INHost.DB_MODE, 0);
    }

    @AfterEach
    void stop() throws Exception {
        host.stop();
    }

    /** GET path?name=value&... on the host; answers the status code and the body. */
    String get(String path, String... nameValues) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + host.getPort() + "/" + path + query)).build(), HttpResponse.BodyHandlers.ofString());
        return answer.statusCode() == 200 ? answer.body() : answer.statusCode() + " " + answer.body();
    }

    /** Runs the commands; answers what the last one printed. */
    String type(String... commands) {
        String out = "";
        for (String command : commands) {
            out = host.desktop.command(command);
        }
        return out;
    }

    /** Main area M1 with service area S1, selected in the service areas form. */
    void openArea() {
        type("open FrmMainServiceArea_Ring", "new dblist_MainServiceArea_Ring", "set mainServiceAreaCode M1", "click bt_salva",
                "click bt_serviceArea", "new dblist_service_area", "set serviceAreaCode S1", "click bt_salva");
    }

    String getrecords(Class<?> cls, String filter) throws Exception {
        return get("callappcommand", "command", "getrecords::class=" + cls.getName() + (filter.isEmpty() ? "" : "::incfilter=" + filter));
    }
}
