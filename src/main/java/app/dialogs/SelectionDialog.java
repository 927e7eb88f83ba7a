/*
 * Extends DialogRequest with an ordered list of ActionItem entries and a single optional fallback
 * item. The nested generic builder appends items in call order, and each item pairs a background
 * result supplier with a button config of PRIMARY or SECONDARY priority. validate() rejects a
 * setup that has neither an item nor a fallback.
 */
package app.dialogs;

import buttons.DialogButton;

import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.List;

import results.ActionResult;
import selection.ActionItem;

/**
 * Dialog offering a list of actions to select from, with an optional fallback action.
 */
public abstract class SelectionDialog
        extends DialogRequest {

    /**
     * Stores the given list itself rather than a copy, so anyone still holding that list shares
     * its later changes with this dialog.
     */
    public SelectionDialog(Supplier<String> label,
                    List<ActionItem> actions,
                    ActionItem fallbackAction) {
        super(label);
        this.actions = actions;
        this.fallbackAction = fallbackAction;
    }

    public final List<ActionItem> actions;
    public final ActionItem fallbackAction;

    /**
     * Builder collecting the actions of a selection dialog.
     */
    public static abstract class Builder<TRequest extends DialogRequest, TBuilder extends DialogRequest.Builder>
            extends DialogRequest.Builder<TRequest, TBuilder> {
        public List<ActionItem> actions = new ArrayList<>();
        public ActionItem fallbackAction;

        public TBuilder addPrimaryAction(Supplier<ActionResult> backgroundAction,
                                            Supplier<String> label) {
            DialogButton.Config config =
                    new DialogButton.Config(label, DialogButton.Priority.PRIMARY);
            actions.add(new ActionItem(backgroundAction, config));
            // Unchecked cast used for call chaining: TBuilder must be the concrete builder's own
            // type, or the caller's assignment throws ClassCastException.
            return (TBuilder) this;
        }

        public TBuilder addSecondaryAction(Supplier<ActionResult> backgroundAction,
                                              Supplier<String> label) {
            DialogButton.Config config =
                    new DialogButton.Config(label, DialogButton.Priority.SECONDARY);
            actions.add(new ActionItem(backgroundAction, config));
            return (TBuilder) this;
        }

        public final void validate() {
            // For example, an empty list with a fallback passes, and a single action with a null
            // fallback also passes. If actions has been set to null, this line throws
            // NullPointerException instead of the message below.
            if (actions.size() == 0 && fallbackAction == null) {
                throw new RuntimeException("SelectionDialog should have at least one action to select");
            }
        }

    }
}
