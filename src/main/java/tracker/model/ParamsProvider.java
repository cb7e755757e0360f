/*
 * Lets an implementer expose its values as a string-keyed HashMap.
 */
package tracker.model;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, Object> toMap();
}
