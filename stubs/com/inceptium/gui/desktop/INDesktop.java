/* Stand-in for the host framework (com.inceptium), which no registry serves: a plain text
 * stand-in for the host's web desktop. It opens the plug-in's forms and runs their lists, boxes
 * and buttons by commands, one a line: open, show, new, select, set, choose, click, close. */
package com.inceptium.gui.desktop;

import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.task.INTASK_STATUS;
import com.inceptium.core.task.INTask;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.gui.action.INActionBasicImplementation;
import com.inceptium.gui.action.event.INActionEvt;
import com.inceptium.gui.action.event.INActionEvt_DataChoice;
import com.inceptium.gui.action.event.INActionEvt_ExecuteCommand;
import com.inceptium.gui.action.event.INActionEvt_ShowComponent;
import com.inceptium.gui.action.event.INActionEvt_UpdateDB;
import com.inceptium.gui.desktop.base.INComponent;
import com.inceptium.gui.desktop.base.INComponentGroup;
import com.inceptium.gui.desktop.button.INButton;
import com.inceptium.gui.desktop.dataentry.INDataEntryBox;
import com.inceptium.gui.desktop.dataentry.INDataEntryBoxType;
import com.inceptium.gui.desktop.db.INDataSource;
import com.inceptium.gui.desktop.dblist.INDBList;
import com.inceptium.gui.desktop.form.INForm;
import com.inceptium.host.INHost;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class INDesktop {

    private final INHost host;
    private final INWebSession session;
    /** The open forms, the current one last. */
    public final List<INForm> forms = new ArrayList<>();
    /** Asks a yes/no question; the console reads the answer on standard input. */
    public Predicate<String> asker = question -> false;

    public INDesktop(INHost host) {
        this.host = host;
        this.session = host.session;
    }

    /** Runs one command and answers what it did. */
    public String command(String line) {
        String[] w = line.split("\\s+", 3);
        try {
            switch (w[0]) {
                case "open":
                    return open(host.findClass(w[1]));
                case "show":
                    return show();
                case "new":
                    return newRecord(find(INDBList.class, w[1]));
                case "select":
                    INDBList list = find(INDBList.class, w[1]);
                    select(list, list.rows.get(Integer.parseInt(w[2]) - 1));
                    return show();
                case "set":
                    return set(find(INDataEntryBox.class, w[1]), w.length > 2 ? w[2] : "");
                case "choose":
                    return choose(find(INDataEntryBox.class, w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 0);
                case "click":
                    return run(find(INButton.class, w[1]).event);
                case "close":
                    forms.remove(forms.size() - 1);
                    return show();
                default:
                    return "commands: open <form>, show, new <list>, select <list> <n>, set <field> <value>, choose <field> [<n>], click <button>, close";
            }
        } catch (Exception ex) {
            return "error: " + ex;
        }
    }

    private String open(Class<?> cls) throws Exception {
        INForm form = (INForm) INAbstractRecordObject._new(cls);
        form.initComponent(new INHttpRequestParams(new LinkedHashMap<>()), session);
        forms.add(form);
        for (INDBList list : all(form, INDBList.class)) {
            reload(list, null);
        }
        return show();
    }

    private String show() {
        if (forms.isEmpty()) {
            return "no form open";
        }
        INForm form = forms.get(forms.size() - 1);
        StringBuilder out = new StringBuilder("== " + form.text + "\n");
        for (INComponent c : all(form, INComponent.class)) {
            if (c instanceof INDBList list) {
                out.append("list ").append(list.name).append(": ").append(String.join(" | ", list.columns.values())).append('\n');
                for (int i = 0; i < list.rows.size(); i++) {
                    out.append(list.rows.get(i) == list.selected ? " *" : "  ").append(i + 1).append('.');
                    for (String field : list.columns.keySet()) {
                        out.append(' ').append(text(list.rows.get(i), field)).append(" |");
                    }
                    out.append('\n');
                }
            } else if (c instanceof INDataEntryBox box) {
                out.append("box ").append(box.label).append(" (").append(box.field).append(") = ").append(box.value).append('\n');
            } else if (c instanceof INButton button) {
                out.append("button ").append(button.name).append(": ").append(button.text).append('\n');
            } else if (c != form && !c.text.isEmpty()) {
                out.append("-- ").append(c.text).append('\n');
            }
        }
        return out.toString();
    }

    /** Loads a list's rows from its data source and selects the row with that id, if any. */
    private void reload(INDBList list, String id) {
        INDataSource ds = list.dataSource;
        if (ds.selectRecordCommand != null) {
            list.rows = host.getrecords(resolve(ds.selectRecordCommand.replaceFirst("^.*command=", "")));
        } else if (ds.parentField != null) {
            list.rows = INFactoryRecords.getNewIstance(session).getRecordsObjects(session.getCnn_sql(), "where " + ds.parentField + "=?", "order by _ROWID_", "", ds.recordClass, resolve("@" + ds.parentList));
        } else {
            list.rows = INFactoryRecords.getNewIstance(session).getRecordsObjects(session.getCnn_sql(), "", "order by _ROWID_", "", ds.recordClass);
        }
        select(list, list.rows.stream().filter(r -> r._getID().equals(id)).findFirst().orElse(null));
    }

    /** Selects a row and shows it in the list's card. */
    private void select(INDBList list, INAbstractRecordObject row) {
        list.selected = row;
        if (list.card != null) {
            list.card.record = row;
            for (INDataEntryBox box : all(list.card, INDataEntryBox.class)) {
                box.value = row == null ? "" : text(row, box.field);
            }
        }
    }

    private String newRecord(INDBList list) throws Exception {
        INDataSource ds = list.dataSource;
        String id;
        if (ds.newRecordMethod != null) {
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : resolve(ds.newRecordParams).split("&")) {
                params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            String json = host.call(ds.newRecordClass.getName(), ds.newRecordMethod, params);
            if (json == null || !json.startsWith("{")) {
                return "error: " + json;
            }
            id = new JSONObject(json).getString(ds.keyField);
        } else {
            INAbstractRecordObject record = (INAbstractRecordObject) INAbstractRecordObject._new(ds.recordClass);
            record.setSql_connection(session.getCnn_sql());
            record.setWeb_Session(session);
            if (ds.parentField != null) {
                INAbstractRecordObject._set(record, ds.parentField, resolve("@" + ds.parentList));
            }
            SQL_EXECUTE_STATUS status = record.addToDB();
            if (status != SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS) {
                return "error: " + status;
            }
            id = record._getLastInsertIDInConnection();
        }
        reload(list, id);
        return show();
    }

    private String set(INDataEntryBox box, String value) {
        if (!box.editable) {
            return "error: " + box.label + " cannot be typed in";
        }
        if (box.type == INDataEntryBoxType.NUMERIC && !value.matches("-?\\d+(\\.\\d+)?")) {
            return "error: " + box.label + " takes only numbers";
        }
        if (!box.getComboBoxList().isEmpty() && !box.getComboBoxList().contains(value)) {
            return "error: " + box.label + " takes only " + box.getComboBoxList();
        }
        box.value = value;
        lostFocus(box);
        return box.label + " = " + value;
    }

    private void lostFocus(INDataEntryBox box) {
        if (box.calculateOnLostFocus) {
            // the group's data, as an object of its data source's class, goes into the session
            Object data = INAbstractRecordObject._new(box.group.dataSource.recordClass);
            for (INDataEntryBox b : all(box.group, INDataEntryBox.class)) {
                INAbstractRecordObject._set(data, b.field, b.value);
            }
            session.getVariablesContainer().setVarObj(data.getClass().getSimpleName().toLowerCase(), data);
        }
    }

    private String choose(INDataEntryBox box, int n) {
        INActionEvt_DataChoice choice = (INActionEvt_DataChoice) box.event;
        List<INAbstractRecordObject> rows = INFactoryRecords.getNewIstance(session).getRecordsObjects(session.getCnn_sql(), "", "order by _ROWID_", "", choice.recordClass);
        if (n == 0) {
            StringBuilder out = new StringBuilder(choice.title + ": " + String.join(" | ", choice.aliases.keySet()) + "\n");
            for (int i = 0; i < rows.size(); i++) {
                out.append(i + 1).append('.');
                for (String field : choice.aliases.keySet()) {
                    out.append(' ').append(text(rows.get(i), field)).append(" |");
                }
                out.append('\n');
            }
            return out.toString();
        }
        choice.aliases.forEach((field, target) -> {
            if (target != null) {
                target.value = text(rows.get(n - 1), field);
            }
        });
        lostFocus(box);
        return show();
    }

    private String run(INActionEvt event) throws Exception {
        if (event instanceof INActionEvt_ShowComponent show) {
            return open(show.form);
        }
        if (event instanceof INActionEvt_UpdateDB update) {
            INForm form = forms.get(forms.size() - 1);
            for (INComponentGroup card : all(form, INComponentGroup.class)) {
                if (update.recordClass.isInstance(card.record)) {
                    if (update.ask && !asker.test(update.question)) {
                        return "not saved";
                    }
                    for (INDataEntryBox box : all(card, INDataEntryBox.class)) {
                        INAbstractRecordObject._set(card.record, box.field, box.value);
                    }
                    SQL_EXECUTE_STATUS status = card.record.updateCurrentIDToDB(true);
                    for (INDBList list : all(form, INDBList.class)) {
                        reload(list, list.selected == null ? null : list.selected._getID());
                    }
                    return status + "\n" + show();
                }
            }
            return "error: no " + update.recordClass.getSimpleName() + " to save";
        }
        if (event instanceof INActionEvt_ExecuteCommand execute) {
            Map<String, String> params = new LinkedHashMap<>();
            execute.params.forEach((name, value) -> params.put(name, resolve(value)));
            INTask task = new INTask(new INHttpRequestParams(params));
            INActionBasicImplementation action = (INActionBasicImplementation) INAbstractRecordObject._new(execute.action);
            ExecutorService runner = Executors.newSingleThreadExecutor();
            INTASK_STATUS status;
            try {
                status = runner.submit(() -> action.RunAction(task, session)).get(action.getActionMaxTimeToRunInSecond(), TimeUnit.SECONDS);
            } finally {
                runner.shutdownNow();
            }
            return "status: " + status + (task.getNewEventFromTask() == null ? "" : "\n" + run(task.getNewEventFromTask()));
        }
        return "nothing to do";
    }

    /** The text with each @<list> replaced by the id of the row selected in that list. */
    private String resolve(String text) {
        Matcher m = Pattern.compile("@(\\w+)").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String id = "";
            for (int i = forms.size() - 1; i >= 0 && id.isEmpty(); i--) {
                for (INDBList list : all(forms.get(i), INDBList.class)) {
                    if (list.name.equals(m.group(1)) && list.selected != null) {
                        id = list.selected._getID();
                    }
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(id));
        }
        return m.appendTail(out).toString();
    }

    private <T extends INComponent> T find(Class<T> type, String name) {
        for (T c : all(forms.get(forms.size() - 1), type)) {
            if (c.name.equals(name) || c instanceof INDataEntryBox box && box.field.equals(name)) {
                return c;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " " + name);
    }

    /** The group and every component within it, of that type. */
    private static <T extends INComponent> List<T> all(INComponentGroup group, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(group)) {
            found.add(type.cast(group));
        }
        for (INComponent c : group.components) {
            if (c instanceof INComponentGroup inner) {
                found.addAll(all(inner, type));
            } else if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
        }
        return found;
    }

    private static String text(Object row, String field) {
        Object value = INAbstractRecordObject._get(row, field);
        return value == null ? "" : value.toString();
    }
}
