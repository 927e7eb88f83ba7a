package flow;

import list.ListItem;

/** A row the user edits on its own screen (a route point of the order options). */
public class EditableItem extends ListItem {
}
