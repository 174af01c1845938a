// Stand-in for Bukkit's org.bukkit.configuration.MemorySection (called members only); "." separates path parts.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private MemorySection defaults;

    private Object find(String path) {
        int i = path.indexOf('.');
        if (i < 0) return map.get(path);
        Object s = map.get(path.substring(0, i));
        return s instanceof MemorySection ? ((MemorySection) s).find(path.substring(i + 1)) : null;
    }

    public Object get(String path) {
        Object v = find(path);
        return v == null && defaults != null ? defaults.find(path) : v;
    }

    public void set(String path, Object value) {
        int i = path.indexOf('.');
        if (i < 0) {
            if (value == null) map.remove(path);
            else map.put(path, value);
            return;
        }
        Object s = map.get(path.substring(0, i));
        if (!(s instanceof MemorySection)) {
            if (value == null) return;
            map.put(path.substring(0, i), s = new MemorySection());
        }
        ((MemorySection) s).set(path.substring(i + 1), value);
    }

    /**
     * The deep flag is ignored and only this section's own top-level keys come back; in Bukkit a
     * deep listing adds nested paths and can include defaults.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }

    public String getString(String path) {
        Object v = get(path);
        return v == null ? null : v.toString();
    }

    public int getInt(String path) {
        Object v = get(path);
        // A value that is not a number gives 0 here even when a numeric default exists, where
        // Bukkit falls back to that default.
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public boolean getBoolean(String path, boolean def) {
        Object v = get(path);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public List<String> getStringList(String path) {
        List<String> r = new ArrayList<>();
        Object v = get(path);
        if (v instanceof List) for (Object o : (List<?>) v) {
            if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) r.add(String.valueOf(o));
        }
        return r;
    }

    public boolean contains(String path) { return get(path) != null; }

    public boolean isSet(String path) { return find(path) != null; }

    public void addDefault(String path, Object value) {
        if (defaults == null) defaults = new MemorySection();
        defaults.set(path, value);
    }

    // Loads parsed YAML: nested maps become sections, keys become strings.
    protected void fill(Map<?, ?> m) {
        for (Map.Entry<?, ?> e : m.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                MemorySection s = new MemorySection();
                s.fill((Map<?, ?>) v);
                v = s;
            }
            map.put(String.valueOf(e.getKey()), v);
        }
    }

    // The values as plain maps for saving, over the defaults if asked.
    protected Map<String, Object> values(boolean withDefaults) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (withDefaults && defaults != null) merge(r, defaults);
        merge(r, this);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, MemorySection s) {
        for (Map.Entry<String, Object> e : s.map.entrySet()) {
            Object v = e.getValue(), old = into.get(e.getKey());
            if (v instanceof MemorySection) {
                Map<String, Object> m = old instanceof Map ? (Map<String, Object>) old : new LinkedHashMap<>();
                merge(m, (MemorySection) v);
                v = m;
            }
            into.put(e.getKey(), v);
        }
    }
}
