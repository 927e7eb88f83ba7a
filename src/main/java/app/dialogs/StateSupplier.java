/*
 * Turns an integer kind, fixed per instance, into a value for get(): a label or log string, null,
 * an already-completed Completable, a new empty collection or StateContainer, or a new action.
 * Named constants cover kinds 0 to 29, with some aliases reusing them. Unlike the sibling
 * suppliers, this class reads no other supplier class while it initializes, and get() returns
 * through a single result variable.
 */
package app.dialogs;

import actions.DocumentAction;
import actions.ExitAction;
import actions.OrderFlowAction;
import actions.OrderInfoAction;
import actions.TimeAction;

import app.screens.ImagePicker;

import java.util.function.Supplier;

import java.util.HashSet;
import java.util.LinkedList;

public final class StateSupplier
   implements Supplier
{
   public static final StateSupplier STATE_0=new StateSupplier(0);
   public static final StateSupplier STATE_1=new StateSupplier(1);
   /**
    * DEFAULT is the same instance as STATE_0 and supplies null. SERVER_STATE is kind 2 and
    * supplies "Send log", and PRIMARY is kind 3 and supplies "Crash app".
    */
   public static final StateSupplier DEFAULT=STATE_0, SERVER_STATE=new StateSupplier(2), PRIMARY=new StateSupplier(3);
   public static final StateSupplier STATE_4=new StateSupplier(4);
   public static final StateSupplier STATE_5=new StateSupplier(5);
   public static final StateSupplier STATE_6=new StateSupplier(6);
   public static final StateSupplier STATE_7=new StateSupplier(7);
   public static final StateSupplier STATE_8=new StateSupplier(8);
   public static final StateSupplier STATE_9=new StateSupplier(9);
   public static final StateSupplier STATE_10=new StateSupplier(10);
   public static final StateSupplier STATE_11=new StateSupplier(11);
   public static final StateSupplier STATE_12=new StateSupplier(12);
   public static final StateSupplier STATE_13=new StateSupplier(13);
   public static final StateSupplier STATE_14=new StateSupplier(14);
   public static final StateSupplier STATE_15=new StateSupplier(15);
   public static final StateSupplier STATE_16=new StateSupplier(16);
   public static final StateSupplier STATE_17=new StateSupplier(17);
   public static final StateSupplier STATE_18=new StateSupplier(18);
   public static final StateSupplier STATE_19=new StateSupplier(19);
   public static final StateSupplier STATE_20=new StateSupplier(20);
   public static final StateSupplier STATE_21=new StateSupplier(21);
   public static final StateSupplier STATE_22=new StateSupplier(22);
   public static final StateSupplier STATE_23=new StateSupplier(23);
   public static final StateSupplier STATE_24=new StateSupplier(24);
   public static final StateSupplier STATE_25=new StateSupplier(25);
   /**
    * Kinds 26 and 27 build gallery and camera OBTAIN_IMAGE actions respectively, matching these
    * two names.
    */
   public static final StateSupplier OBTAIN_GALLERY_IMAGE=new StateSupplier(26);
   public static final StateSupplier OBTAIN_CAMERA_IMAGE=new StateSupplier(27);
   public static final StateSupplier STATE_28=new StateSupplier(28);
   public static final StateSupplier STATE_29=new StateSupplier(29);
   // The debug menu's dialogs (DispatchFunction kind 26) name these.
   public static final StateSupplier SECONDARY_ACTION=STATE_1;
   /**
    * CONFIRM_LABEL (kind 16) and PAYLOAD_LABEL (kind 17) both supply "OK" but are distinct
    * instances. SELECTION_MODE (kind 14) supplies "Choose UI configuration", and SECONDARY_ACTION
    * (kind 1) supplies an already-completed Completable.
    */
   public static final StateSupplier CONFIRM_LABEL=STATE_16;
   public static final StateSupplier SELECTION_MODE=STATE_14;
   public static final StateSupplier PAYLOAD_LABEL=STATE_17;
   /**
    * Selects the branch in get(). It never changes after construction.
    */
   private final int kind;

   public StateSupplier(int kind)
   {
      this.kind=kind;
   }

   @Override
   public final Object get()
   {
      // Each case assigns this and then breaks. If a break were dropped, execution would fall into
      // the next case and overwrite the value.
      Object result;
      switch (kind)
      {
         case 0:
            // Kinds 0, 4, 6, 11, 15, 19, 20, 23, 24 and 25 yield null.
            result=null;
            break;
         case 1:
            result=io.reactivex.Completable.complete();
            break;
         case 2:
            result="Send log";
            break;
         case 3:
            result="Crash app";
            break;
         case 4:
            result=null;
            break;
         case 5:
            // A new raw HashSet each call, so callers never share contents. Kind 10 does the same
            // with a LinkedList, and kind 9 with a StateContainer.
            result=new HashSet();
            break;
         case 6:
            result=null;
            break;
         case 7:
            // A log message rather than a label, returned exactly as written.
            result="Exception in handling actor onActivityCRx.";
            break;
         case 8:
            result=io.reactivex.Completable.complete();
            break;
         case 9:
            result=new state.StateContainer();
            break;
         case 10:
            result=new LinkedList();
            break;
         case 11:
         {
            result=null;
            break;
         }
         case 12:
         {
            result="Cancel";
            break;
         }
         case 13:
         {
            result="Send log";
            break;
         }
         case 14:
         {
            result="Choose UI configuration";
            break;
         }
         case 15:
         {
            result=null;
            break;
         }
         case 16:
         {
            result="OK";
            break;
         }
         case 17:
         {
            result="OK";
            break;
         }
         case 18:
            result=new ExitAction(ExitAction.Type.EXIT);
            break;
         case 19:
            result=null;
            break;
         case 20:
            result=null;
            break;
         case 21:
            result=new OrderInfoAction(OrderInfoAction.Type.EXIT);
            break;
         case 22:
            result=new TimeAction(TimeAction.Type.EXIT_BACK);
            break;
         case 23:
            result=null;
            break;
         case 24:
            result=null;
            break;
         case 25:
            result=null;
            break;
         case 26:
            result=new DocumentAction(DocumentAction.Type.OBTAIN_IMAGE, ImagePicker.PickResult.GALLERY);
            break;
         case 27:
            result=new DocumentAction(DocumentAction.Type.OBTAIN_IMAGE, ImagePicker.PickResult.CAMERA);
            break;
         case 28:
            // Kind 28 and the default build the same ADD_CARD_AND_CONFIRM_ORDER action, so kind 29
            // or any out-of-range kind, such as 100, returns the same result as kind 28.
            result=new OrderFlowAction(OrderFlowAction.Type.ADD_CARD_AND_CONFIRM_ORDER);
            break;
         default:
            result=new OrderFlowAction(OrderFlowAction.Type.ADD_CARD_AND_CONFIRM_ORDER);
            break;
      }

      return result;
   }
}
