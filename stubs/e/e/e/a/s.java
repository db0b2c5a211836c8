// Stand-in for Firestore's value: a String, Number, Boolean, null, Map<String, s> or List<s> built from JSON.
package e.e.e.a;

import e.e.d.s.t.j_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class s {
    public final Object a;

    public s(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, s> fields = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, new s(object.get(key)));
            }
            a = fields;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<s> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(new s(array.get(i)));
            }
            a = items;
        } else {
            a = JSONObject.NULL.equals(json) ? null : json;
        }
    }

    /** The value at the field path inside this map value, or null when absent. */
    public s b(j_2 path) {
        s value = this;
        for (String field : path.a_4) {
            if (!(value.a instanceof Map)) {
                return null;
            }
            value = ((Map<String, s>) value.a).get(field);
            if (value == null) {
                return null;
            }
        }
        return value;
    }
}
