/*
 * Holds the bindings the country-code screen shares between presenter and view: a text binding for
 * the search field and a list binding with HeaderItem headers and CountryCodeItem rows. The list
 * binding is built in the constructor with the item-type adapter.
 */
package app.countrycode;

import adapters.ItemTypeAdapter;

import binding.Binder;
import binding.BinderHost;

import ids.FieldIds;

import presenter.BaseState;

public class CountryCodeState extends BaseState<CountryCodeView> {
    public Binder<CountryCodeView, CountryCodeView>.TextBinding searchText = textField(FieldIds.SEARCH);
    public Binder<CountryCodeView, CountryCodeView>.ListBinding<CountryCodePresenter.HeaderItem, CountryCodePresenter.CountryCodeItem, CountryCodeView.CountryCodeItemState, CountryCodeView.CountryCodeScreenState, CountryCodeView.ItemType> codeList;

    public CountryCodeState(BinderHost<CountryCodeView> frame) {
        super(frame);
        ItemTypeAdapter adapter = ItemTypeAdapter.INSTANCE;
        codeList = new ListBinding<>(adapter);
    }
}
