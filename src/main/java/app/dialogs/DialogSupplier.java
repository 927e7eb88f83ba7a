/*
 * Maps an integer kind, fixed per instance, to the value get() produces: a label or message
 * string, null, or a newly built action object. Named constants cover kinds 0 to 29, and a few
 * aliases reuse them or point at ActionSupplier constants. Every call runs the switch again, so
 * action-building kinds return a new object each time. No other state is kept.
 */
package app.dialogs;

import actions.DocumentAction;
import actions.ExitAction;
import actions.OrderFlowAction;
import actions.OrderInfoAction;
import actions.PolicyAction;
import actions.TimeAction;

import app.screens.ImagePicker;

import java.util.function.Supplier;

/**
 * Implements the raw Supplier type, so get() returns Object. A receiver that expects a String is
 * not checked at compile time and fails only when it uses a non-string result as a String.
 */
public final class DialogSupplier
   implements Supplier
{
   public static final DialogSupplier DIALOG_0=new DialogSupplier(0);
   public static final DialogSupplier DIALOG_1=new DialogSupplier(1);
   /**
    * URL_DIALOG is kind 2 and supplies "Add custom server", and SERVER_DIALOG is kind 3 and
    * supplies "Log report will be send!".
    */
   public static final DialogSupplier URL_DIALOG=new DialogSupplier(2), SERVER_DIALOG=new DialogSupplier(3);
   public static final DialogSupplier DIALOG_4=new DialogSupplier(4);
   public static final DialogSupplier DIALOG_5=new DialogSupplier(5);
   public static final DialogSupplier DIALOG_6=new DialogSupplier(6);
   public static final DialogSupplier DIALOG_7=new DialogSupplier(7);
   public static final DialogSupplier DIALOG_8=new DialogSupplier(8);
   public static final DialogSupplier DIALOG_9=new DialogSupplier(9);
   public static final DialogSupplier DIALOG_10=new DialogSupplier(10);
   public static final DialogSupplier DIALOG_11=new DialogSupplier(11);
   public static final DialogSupplier DIALOG_12=new DialogSupplier(12);
   public static final DialogSupplier DIALOG_13=new DialogSupplier(13);
   public static final DialogSupplier DIALOG_14=new DialogSupplier(14);
   public static final DialogSupplier DIALOG_15=new DialogSupplier(15);
   public static final DialogSupplier DIALOG_16=new DialogSupplier(16);
   public static final DialogSupplier DIALOG_17=new DialogSupplier(17);
   public static final DialogSupplier DIALOG_18=new DialogSupplier(18);
   public static final DialogSupplier DIALOG_19=new DialogSupplier(19);
   public static final DialogSupplier DIALOG_20=new DialogSupplier(20);
   public static final DialogSupplier DIALOG_21=new DialogSupplier(21);
   public static final DialogSupplier DIALOG_22=new DialogSupplier(22);
   public static final DialogSupplier DIALOG_23=new DialogSupplier(23);
   public static final DialogSupplier DIALOG_24=new DialogSupplier(24);
   public static final DialogSupplier DIALOG_25=new DialogSupplier(25);
   public static final DialogSupplier DIALOG_26=new DialogSupplier(26);
   public static final DialogSupplier DIALOG_27=new DialogSupplier(27);
   public static final DialogSupplier DIALOG_28=new DialogSupplier(28);
   public static final DialogSupplier DIALOG_29=new DialogSupplier(29);
   // The debug menu's dialogs (DispatchFunction kind 26) name these.
   public static final DialogSupplier PRIMARY_LABEL=URL_DIALOG;
   /**
    * These two aliases read ActionSupplier fields, and ActionSupplier reads DIALOG_8 back while it
    * initializes. The cycle resolves only because CONTENT_2, CONTENT_12 and DIALOG_8 are each
    * assigned above the alias lines in their own class. Reordering them could leave an alias null.
    */
   public static final Object SECONDARY_LABEL=ActionSupplier.CONTENT_12;
   public static final Object PRIMARY_ACTION=ActionSupplier.CONTENT_2;
   /**
    * CONFIRM_MESSAGE is kind 7 and supplies the restart notice, while DEFAULT is kind 0 and
    * supplies null.
    */
   public static final DialogSupplier CONFIRM_MESSAGE=DIALOG_7;
   public static final DialogSupplier DEFAULT=DIALOG_0;
   /**
    * Fixed per instance and the only input to get(), so equal kinds behave the same apart from
    * object identity.
    */
   private final int kind;

   public DialogSupplier(int kind)
   {
      this.kind=kind;
   }

   @Override
   public final Object get()
   {
      // Kinds 0 to 28 are explicit. The default handles 29 and every other int, so new
      // DialogSupplier(-1).get() returns a new ADD_STOP OrderFlowAction.
      switch (kind)
      {
         case 0:
            // Kinds 0, 1, 9, 10, 11, 13, 20, 22, 23, 24, 25, 26 and 28 return null.
            return null;
         case 1:
            return null;
         case 2:
            return "Add custom server";
         case 3:
            return "Log report will be send!";
         case 4:
            return "Exception on Pong message handling.";
         case 5:
         {
            return "Crash app";
         }
         case 6:
         {
            return "Custom server";
         }
         case 7:
         {
            return "The application must be restarted to apply the changes! Please restart the app manually";
         }
         case 8:
         {
            return "Enter custom server url";
         }
         case 9:
         {
            return null;
         }
         case 10:
         {
            return null;
         }
         case 11:
            return null;
         case 12:
            return new ExitAction(ExitAction.Type.EXIT);
         case 13:
            return null;
         case 14:
            // Kinds 14 and 16 both build an OrderInfoAction of type EXIT, each call creating a
            // separate object.
            return new OrderInfoAction(OrderInfoAction.Type.EXIT);
         case 15:
            return new OrderInfoAction(OrderInfoAction.Type.MAIL_TO_COMPANY);
         case 16:
            return new OrderInfoAction(OrderInfoAction.Type.EXIT);
         case 17:
            // Passes false, which is the opposite flag from ActionSupplier kind 18 for the same
            // TimeAction type.
            return new TimeAction(TimeAction.Type.PICK_NEW_OR_OLD_TIME,false);
         case 18:
            return new TimeAction(TimeAction.Type.PICKUP_TIME);
         case 19:
            return new TimeAction(TimeAction.Type.CANCEL_CONFIRMED);
         case 20:
            return null;
         case 21:
            // Camera counterpart of ActionSupplier kind 25; StateSupplier.OBTAIN_CAMERA_IMAGE
            // builds the same action.
            return new DocumentAction(DocumentAction.Type.OBTAIN_IMAGE, ImagePicker.PickResult.CAMERA);
         case 22:
            return null;
         case 23:
            return null;
         case 24:
            return null;
         case 25:
            return null;
         case 26:
            return null;
         case 27:
            return new PolicyAction(PolicyAction.Type.LOCATION_POLICY_ACCEPTED);
         case 28:
            return null;
         default:
            return new OrderFlowAction(OrderFlowAction.Type.ADD_STOP);
      }
   }
}
