/*
 * A string-keyed HashMap of any values, adding nothing to HashMap.
 */
package flipboard.model;

import java.util.HashMap;

public class FLObject extends HashMap<String, Object> {
}
