/*
 * Part of the stand-in for the platform's API server (stubs/server): the server's state, in
 * memory. Users (by mobile) with their fields and their own record lists, the seeded shared
 * records (tenders, notices, banners, ...), the sessions and the SMS codes that were "sent".
 */
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {

    /** One account: its fields (as the app's beans name them) and its lists of records. */
    public static final class User {
        public final Map<String, Object> info = new LinkedHashMap<>();
        public final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();

        public String get(String field) {
            Object value = info.get(field);
            return value == null ? "" : value.toString();
        }

        public BigDecimal money(String field) {
            String value = get(field);
            return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        }

        public List<Map<String, Object>> list(String name) {
            List<Map<String, Object>> list = lists.get(name);
            if (list == null) {
                list = new ArrayList<>();
                lists.put(name, list);
            }
            return list;
        }
    }

    static final class Session {
        volatile String mobile;
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Shared records from the seed file, by collection name. */
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The last SMS code "sent" to each mobile. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public synchronized int nextId() {
        return ++nextId;
    }

    /** Keeps the ids handed out above a numeric userId that the seed already uses. */
    private synchronized void reserveId(Object userId) {
        try {
            nextId = Math.max(nextId, Integer.parseInt(String.valueOf(userId)));
        } catch (NumberFormatException e) {
            // not a number, so no id handed out can equal it
        }
    }

    /** "Sends" an SMS code: keeps it for the mobile and writes it to the log. */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** True when code is the last one sent to mobile; a used code can't be used again. */
    public boolean checkSmsCode(String mobile, String code) {
        return !code.isEmpty() && smsCodes.remove(mobile, code);
    }

    /** The seeded list (never null). */
    public List<Map<String, Object>> records(String name) {
        List<Map<String, Object>> list = records.get(name);
        if (list == null) {
            list = new ArrayList<>();
            records.put(name, list);
        }
        return list;
    }

    /** The seeded record whose field equals value, or null. */
    public Map<String, Object> find(String collection, String field, String value) {
        for (Map<String, Object> record : records(collection)) {
            if (value.equals(String.valueOf(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    /** A new user with the given fields; an existing mobile is replaced. */
    public User addUser(Map<String, Object> info) {
        User user = new User();
        user.info.putAll(info);
        if (!user.info.containsKey("userId")) {
            user.info.put("userId", String.valueOf(nextId()));
        } else {
            reserveId(user.info.get("userId"));
        }
        users.put(user.get("mobilePhone"), user);
        return user;
    }

    @SuppressWarnings("unchecked")
    void load(Map<String, Object> seed) {
        for (Map.Entry<String, Object> entry : seed.entrySet()) {
            if (entry.getKey().equals("users")) {
                for (Object item : (List<Object>) entry.getValue()) {
                    Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) item);
                    Object lists = info.remove("lists");
                    User user = addUser(info);
                    if (lists instanceof Map) {
                        for (Map.Entry<String, Object> list : ((Map<String, Object>) lists).entrySet()) {
                            for (Object record : (List<Object>) list.getValue()) {
                                user.list(list.getKey()).add(new LinkedHashMap<>((Map<String, Object>) record));
                                reserveId(((Map<String, Object>) record).get("userId"));
                            }
                        }
                    }
                }
            } else if (entry.getKey().startsWith("user:")) {
                // "user:MOBILE": more fields of a seeded user; "user:MOBILE:LIST": records of one of its lists
                String[] key = entry.getKey().split(":");
                User user = users.get(key[1]);
                if (key.length == 2) {
                    user.info.putAll((Map<String, Object>) entry.getValue());
                } else {
                    for (Object record : (List<Object>) entry.getValue()) {
                        user.list(key[2]).add(new LinkedHashMap<>((Map<String, Object>) record));
                        reserveId(((Map<String, Object>) record).get("userId"));
                    }
                }
            } else if (entry.getValue() instanceof List) {
                List<Map<String, Object>> list = records(entry.getKey());
                for (Object record : (List<Object>) entry.getValue()) {
                    list.add(new LinkedHashMap<>((Map<String, Object>) record));
                    reserveId(((Map<String, Object>) record).get("userId"));
                }
            }
        }
    }
}
