/*
 * Declares what a country-code screen view provides: a sectioned results list, a query input, the
 * states for rows and headers, and the item types the list uses.
 */
package app.countrycode;

import components.ImageComponent;
import components.InputComponent;
import components.LabelComponent;
import components.ListComponent;
import components.TextComponent;

import lists.ListItem;
import listing.RowState;

import presenter.BaseView;

import sections.SectionEntry;

public interface CountryCodeView extends BaseView {
    /**
     * Returned by getType of CountryCodeItem and HeaderItem, so the list can tell rows from
     * headers.
     */
    public enum ItemType {
        ITEM,
        HEADER
    }
    
    public interface CountryCodeScreenState extends ListItem
    {
        LabelComponent getHeaderState();
        
        TextComponent getSelectionState();
        
        ImageComponent getListState();
    }
    
    public interface CountryCodeItemState extends RowState
    {
        TextComponent getItemModel();
    }
    
    ListComponent<SectionEntry<CountryCodeItemState, CountryCodeScreenState, ItemType>> getResults();
    
    InputComponent getQuery();
}
