/*
 * Extends SelectionDialog with fixed display settings and a mapper from String to ActionResult.
 * All of these are set once in the constructor and exposed as public final fields with no behavior
 * of their own.
 */
package app.dialogs;

import java.util.function.Function;
import java.util.function.Supplier;

import java.util.List;

import results.ActionResult;
import selection.ActionItem;

public final class ConfiguredSelectionDialog
   extends SelectionDialog
{
   public final Function<String, ActionResult> resultMapper;
   public final String title;
   public final String tag;
   public final ActionItem primaryAction;
   public final Supplier<String> subtitle;
   public final int layoutRes;
   public final boolean cancelable;

   /**
    * Takes raw Supplier, List and Function types, so their element and result types go unchecked
    * here. The first three arguments go to SelectionDialog before the remaining fields are set.
    */
   public ConfiguredSelectionDialog(Supplier label, List actions, ActionItem fallbackAction, Function resultMapper, ActionItem primaryAction, String title, String tag, Supplier subtitle, int layoutRes, boolean cancelable, ConfiguredSelectionDialogBuilder builder)
   {
      super(label,actions,fallbackAction);
      this.title=title;
      this.subtitle=subtitle;
      this.primaryAction=primaryAction;
      this.resultMapper=resultMapper;
      this.tag=tag;
      this.layoutRes=layoutRes;
      this.cancelable=cancelable;
   }
}
