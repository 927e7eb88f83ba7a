package state;

import java.util.HashMap;

/**
 * A fresh holder of named state values.
 */
public class StateContainer extends HashMap<String, Object> {
}
