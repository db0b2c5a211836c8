/*
 * Implements q2.l_2: method a takes a q2.v, method b a JSONObject, and both bodies are empty.
 */
package app.init;

import com.belbetor.presets.application.G;

import e.g.q2;

import org.json.JSONObject;

public class JsonResponseListener implements q2.l_2 {

    public JsonResponseListener(G application) {

    }

    @Override
    public void a(q2.v error) {

    }

    @Override
    public void b(JSONObject response) {

    }

}
