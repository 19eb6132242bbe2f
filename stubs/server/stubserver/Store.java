package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in's data, in memory and shared by every endpoint group: named tables of rows
 * (column name to value), each row given an int "id" when it is inserted without one.
 */
public final class Store {

    private final Map<String, Table> tables = new LinkedHashMap<>();

    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, k -> new Table());
    }

    /** Rows of one table. Requests are served one at a time; the methods lock for other threads. */
    public static final class Table {

        private final List<Map<String, Object>> rows = new ArrayList<>();
        private int nextId = 1;

        /** Adds the row, giving it the next "id" unless it has one; returns the stored row. */
        public synchronized Map<String, Object> insert(Map<String, Object> values) {
            Map<String, Object> row = new LinkedHashMap<>();
            Object id = values.get("id");
            if (id == null) {
                row.put("id", nextId++);
            } else if (id instanceof Integer) {
                nextId = Math.max(nextId, (Integer) id + 1);
            }
            row.putAll(values);
            rows.add(row);
            return row;
        }

        /** The first row whose column equals the value (compared as text), or null. */
        public synchronized Map<String, Object> find(String column, Object value) {
            for (Map<String, Object> row : rows) {
                if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                    return row;
                }
            }
            return null;
        }

        public synchronized List<Map<String, Object>> where(Predicate<Map<String, Object>> test) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                if (test.test(row)) {
                    found.add(row);
                }
            }
            return found;
        }

        /** All rows in insertion order. */
        public synchronized List<Map<String, Object>> rows() {
            return new ArrayList<>(rows);
        }

        /** Removes the rows whose column equals the value; how many went. */
        public synchronized int delete(String column, Object value) {
            int before = rows.size();
            rows.removeIf(row -> String.valueOf(row.get(column)).equals(String.valueOf(value)));
            return before - rows.size();
        }
    }
}
