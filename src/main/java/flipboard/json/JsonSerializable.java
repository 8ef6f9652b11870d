/*
 * Gson serializes the runtime subclass's fields, so each subclass turns into JSON without code of
 * its own.
 */
package flipboard.json;

import com.google.gson.Gson;

public class JsonSerializable {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
