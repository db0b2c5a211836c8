// Stand-in for Firestore's value reader: turns a value into plain Java objects (Map, List, String, ...).
package e.e.d.s;

import com.google.firebase.firestore.FirebaseFirestore;

import e.e.e.a.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class p {

    /**
     * The server-timestamp behavior is ignored here, while Firestore's reader applies it to
     * pending server timestamps.
     */
    public p(FirebaseFirestore firestore, f_2.a serverTimestampBehavior) {
    }

    public Object a(s value) {
        if (value.a instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, s> entry : ((Map<String, s>) value.a).entrySet()) {
                map.put(entry.getKey(), a(entry.getValue()));
            }
            return map;
        }
        if (value.a instanceof List) {
            List<Object> list = new ArrayList<>();
            for (s item : (List<s>) value.a) {
                list.add(a(item));
            }
            return list;
        }
        return value.a;
    }
}
