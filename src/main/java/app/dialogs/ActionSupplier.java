/*
 * Maps a small integer kind, fixed at construction, to the value that get() returns, so one class
 * can stand in for many separate suppliers. The shared instances are built once as static
 * constants, and a few more constants alias them or point across to DialogSupplier. Each call to
 * get() runs the switch again. Strings and null come back as written. The cases that build an
 * event, an action or a HashSet construct a new object on every call.
 */
package app.dialogs;

import actions.DocumentAction;
import actions.OrderFlowAction;
import actions.OrderInfoAction;
import actions.TimeAction;

import app.screens.ImagePicker;
import app.ui.event.AddCardEvent;
import app.ui.event.ContactEvent;

import java.util.function.Supplier;

import java.util.HashSet;

/**
 * Implements the raw Supplier type, so get() returns Object and the compiler cannot check what a
 * receiver expects. If a kind that yields an action is passed where a String is wanted, it fails
 * only where the value is cast or used as a String.
 */
public final class ActionSupplier
   implements Supplier
{
   public static final ActionSupplier CONTENT_0=new ActionSupplier(0);
   public static final ActionSupplier CONTENT_1=new ActionSupplier(1);
   public static final ActionSupplier CONTENT_2=new ActionSupplier(2);
   public static final ActionSupplier CONTENT_3=new ActionSupplier(3);
   /**
    * Two instances declared together: SERVER_ACTION is kind 4 and supplies "Custom server", and
    * DEFAULT_ACTION is kind 5 and supplies "Select server URLs".
    */
   public static final ActionSupplier SERVER_ACTION=new ActionSupplier(4), DEFAULT_ACTION=new ActionSupplier(5);
   public static final ActionSupplier CONTENT_6=new ActionSupplier(6);
   public static final ActionSupplier CONTENT_7=new ActionSupplier(7);
   public static final ActionSupplier CONTENT_8=new ActionSupplier(8);
   public static final ActionSupplier CONTENT_9=new ActionSupplier(9);
   public static final ActionSupplier CONTENT_10=new ActionSupplier(10);
   public static final ActionSupplier CONTENT_11=new ActionSupplier(11);
   public static final ActionSupplier CONTENT_12=new ActionSupplier(12);
   public static final ActionSupplier CONTENT_13=new ActionSupplier(13);
   public static final ActionSupplier CONTENT_14=new ActionSupplier(14);
   public static final ActionSupplier CONTENT_15=new ActionSupplier(15);
   public static final ActionSupplier CONTENT_16=new ActionSupplier(16);
   public static final ActionSupplier CONTENT_17=new ActionSupplier(17);
   public static final ActionSupplier CONTENT_18=new ActionSupplier(18);
   public static final ActionSupplier CONTENT_19=new ActionSupplier(19);
   public static final ActionSupplier CONTENT_20=new ActionSupplier(20);
   public static final ActionSupplier CONTENT_21=new ActionSupplier(21);
   public static final ActionSupplier CONTENT_22=new ActionSupplier(22);
   public static final ActionSupplier CONTENT_23=new ActionSupplier(23);
   public static final ActionSupplier CONTENT_24=new ActionSupplier(24);
   public static final ActionSupplier CONTENT_25=new ActionSupplier(25);
   public static final ActionSupplier CONTENT_26=new ActionSupplier(26);
   public static final ActionSupplier CONTENT_27=new ActionSupplier(27);
   public static final ActionSupplier CONTENT_28=new ActionSupplier(28);
   public static final ActionSupplier CONTENT_29=new ActionSupplier(29);
   // The debug menu's dialogs (DispatchFunction kind 26) name these.
   public static final ActionSupplier DEFAULT_TITLE=CONTENT_0;
   /**
    * Loading this class reads a DialogSupplier constant, and DialogSupplier's own aliases read
    * CONTENT_2 and CONTENT_12 from here, so each class starts the other's initialization. This
    * works because in both classes every aliased instance is assigned above the alias lines, so
    * whichever class loads first, the other one sees a field that is already set. If a target were
    * moved below its alias, the alias could be null, depending on which class loads first.
    * DIALOG_8 supplies "Enter custom server url".
    */
   public static final Object INPUT_HINT=DialogSupplier.DIALOG_8;
   /**
    * CONFIRM_ACTION (kind 2) and PAYLOAD_ACTION (kind 3) both yield an already-completed
    * Completable, which signals completion as soon as it is subscribed to.
    */
   public static final ActionSupplier CONFIRM_ACTION=CONTENT_2;
   public static final ActionSupplier PAYLOAD_ACTION=CONTENT_3;
   public static final ActionSupplier PAYLOAD_MESSAGE=CONTENT_13;
   /**
    * Chooses the switch branch in get(). Two instances with the same kind return the same string
    * literal but a distinct new object for each object-building case.
    */
   private final int kind;

   public ActionSupplier(int kind)
   {
      this.kind=kind;
   }

   @Override
   public final Object get()
   {
      // Kinds 0 to 28 have explicit cases. The default catches 29 and any other int, negatives
      // included, so new ActionSupplier(99).get() returns a new FINISH_INTERNAL OrderFlowAction
      // instead of failing.
      switch (kind)
      {
         case 0:
            // Kinds 0, 1, 7, 17, 19, 20, 21, 27 and 28 all return null, so anything reading these
            // instances must accept a null value.
            return null;
         case 1:
            return null;
         case 2:
            return io.reactivex.Completable.complete();
         case 3:
            return io.reactivex.Completable.complete();
         case 4:
            return "Custom server";
         case 5:
            return "Select server URLs";
         case 6:
            // A new empty set on each call, so items one caller adds never show up in the set
            // another caller receives.
            return new HashSet<>();
         case 7:
            return null;
         case 8:
            return "Exception during Disconnect of connection loop of actor.";
         case 9:
         {
            return "Choose UI config";
         }
         case 10:
         {
            return "Select server URLs or custom action";
         }
         case 11:
         {
            return "Add custom server";
         }
         case 12:
         {
            return "Cancel";
         }
         case 13:
         {
            return "Log report will be send!";
         }
         case 14:
            return new AddCardEvent(AddCardEvent.Type.SHOW_APP_SETTINGS);
         case 15:
            return new OrderInfoAction(OrderInfoAction.Type.CALL_TO_COMPANY);
         case 16:
            return new OrderInfoAction(OrderInfoAction.Type.CANCEL_ORDER_WITH_CONFIRMED_FEE);
         case 17:
            return null;
         case 18:
            // Passes true. DialogSupplier kind 17 builds the same TimeAction type with false, and
            // that flag is the only difference between the two.
            return new TimeAction(TimeAction.Type.PICK_NEW_OR_OLD_TIME,true);
         case 19:
            return null;
         case 20:
            return null;
         case 21:
            return null;
         case 22:
            return new DocumentAction(DocumentAction.Type.SHOW_DOCUMENT_IMAGE);
         case 23:
            return new DocumentAction(DocumentAction.Type.DELETE_DOCUMENT);
         case 24:
            return new DocumentAction(DocumentAction.Type.GOTO_APP_SETTINGS);
         case 25:
            // Builds the same gallery OBTAIN_IMAGE action as StateSupplier.OBTAIN_GALLERY_IMAGE,
            // but each supplier returns its own new object.
            return new DocumentAction(DocumentAction.Type.OBTAIN_IMAGE, ImagePicker.PickResult.GALLERY);
         case 26:
            return new ContactEvent(ContactEvent.Type.CONFIRM_CALL);
         case 27:
            return null;
         case 28:
            return null;
         default:
            return new OrderFlowAction(OrderFlowAction.Type.FINISH_INTERNAL);
      }
   }
}
