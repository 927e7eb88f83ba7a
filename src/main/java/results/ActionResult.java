package results;

/**
 * What a dialog action reports when it has run (the action's own result type).
 */
public interface ActionResult {
}
