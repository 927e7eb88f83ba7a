/*
 * Drives a searchable country phone-code picker: it filters a loaded list of codes by the search
 * text, groups the matches into lettered sections, and puts them into the list binding of its
 * CountryCodeState. Commands set the search text, a selected code or the scheduler. A selection
 * starts a background load whose result, through ListUpdater, replaces allCodes and reruns
 * applyFilter; each emission of updates after start() does the same. The scheduler command must
 * come before any selection, since the load is observed on that scheduler. events() turns close
 * clicks, text changes and list selections into one PhoneCodeEvent stream.
 */
package app.countrycode;

import app.checkout.PaymentFunctions;
import app.checkout.RideFunctions;
import app.connection.MappingFunction;
import app.dispatch.LoadTask;
import app.ui.event.PhoneCodeEvent;

import binding.Bindable;
import binding.Binder;

import commands.PhoneCodeCommand;

import components.Component;
import components.ListComponent;

import controls.Button;
import controls.IconButton;
import controls.TextField;

import core.SendAction;

import country.CountryCode;

import events.EventStream;

import factories.EventFactories;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listing.DiffItem;
import listing.ItemPosition;

import navigation.Command;
import navigation.ScreenContext;

import presenter.BasePresenter;
import presenter.FieldActionHandler;

import images.Image;

import selectors.SelectionExtractor;

import util.Collections2;
import util.Group;
import util.Texts;

public class CountryCodePresenter extends BasePresenter {
    /**
     * The full set that applyFilter works from. It stays null until ListUpdater delivers it, and
     * while it is null applyFilter does nothing. The kind-0 updater sorts it in place.
     */
    public List<CountryCode> allCodes;
    /**
     * Last text from a search command. An empty value means the unfiltered list, and only then is
     * the list scrolled to the selected code.
     */
    public String searchText;
    public CountryCode selectedCode;
    /**
     * Set by start() and disposed in stop().
     */
    public Disposable searchSubscription;
    /**
     * Replaced on each selection command. The previous load is disposed first, so only the latest
     * result reaches the list.
     */
    public Disposable selectionSubscription;
    /**
     * Set by a kind-2 command. Selection loads deliver their results on it, so it must be set
     * before the first selection arrives.
     */
    public Scheduler scheduler;
    /**
     * Matches a run of letters, digits or underscores. Only the first run in the search text
     * becomes the query.
     */
    public static final Pattern WORD_PATTERN = Pattern.compile("[\\w]+");
    /** The same pattern under the names the list's mappers read it by. */
    public static final Pattern INPUT_PATTERN = WORD_PATTERN;
    public static final Pattern CODE_PATTERN = WORD_PATTERN;
    
    /**
     * Wires the static parts of the screen: the close icon, the search hint and its action
     * handler, and the header and row binders of the code list. After each binder change, a list
     * component that is already attached is invalidated so it redraws with the new binder.
     */
    public CountryCodePresenter(final ScreenContext context) {
        super(context);
        final IconButton closeButton = ((CountryCodeState)this.state).closeButton;
        final Image crossIcon = context.images.get("CROSS");
        closeButton.icon.set(crossIcon);
        final TextField searchField = ((CountryCodeState)this.state).searchText;
        searchField.hint.set("Search country or code");
        final FieldActionHandler actionHandler = new FieldActionHandler(this);
        searchField.action.setHandler(actionHandler);
        final Binder.ListBinding codeList = ((CountryCodeState)this.state).codeList;
        codeList.headerBinder = PaymentFunctions.HEADER_BINDER;
        final Component component = codeList.component;
        if (component != null) {
            ((ListComponent)component).invalidate();
        }
        final Binder.ListBinding codeList2 = ((CountryCodeState)this.state).codeList;
        codeList2.itemBinder = RideFunctions.ITEM_BINDER;
        final Component component2 = codeList2.component;
        if (component2 != null) {
            ((ListComponent)component2).invalidate();
        }
    }
    
    /**
     * Rebuilds the list from allCodes: it takes the query, keeps the matching codes, maps them
     * with the selected code, groups them by first letter and sets them on the list. Example:
     * search text "Ge " gives the query "ge"; Georgia and Germany then pass the filter, and Ghana
     * does not.
     */
    public final void applyFilter() {
        final List<CountryCode> codes = this.allCodes;
        if (codes != null) {
            final String searchText = this.searchText;
            final CountryCode selectedCode = this.selectedCode;
            final boolean emptyQuery = Texts.isEmpty(searchText);
            List sectionItems = null;
            Matcher matcher;
            String group;
            // The text is lower-cased before matching. Text with no word characters, such as "+",
            // leaves group null.
            if (!emptyQuery && (matcher = CountryCodePresenter.WORD_PATTERN.matcher(searchText.toLowerCase())).find()) {
                group = matcher.group(0);
            }
            else {
                group = null;
            }
            // A null group gives SearchFilter hasQuery false, so every code passes. The loop below
            // reads each mapped item as a CountryCodeItem.
            final List items = Collections2.map(Collections2.filter(codes, new SearchFilter(group != null, group)), new MappingFunction(selectedCode));
            // Groups the items into sections by the first letter of the country name
            final ArrayList sections = new ArrayList<>();
            String sectionLetter = null;
            for (final CountryCodeItem item : (ArrayList<CountryCodeItem>) items) {
                // Names must be non-empty, because substring(0, 1) throws on an empty one. Only a
                // change from the previous item's letter starts a section, so a letter that comes
                // back later opens a second section with the same header.
                final String letter = item.code.getName().substring(0, 1);
                if (!Texts.equal(letter, sectionLetter)) {
                    if (sectionItems != null) {
                        // Closes the previous section before the new one starts.
                        sections.add(new Group(new HeaderItem(sectionLetter), sectionItems));
                    }
                    sectionItems = new ArrayList<>();
                    sectionLetter = letter;
                }
                // This is always non-null here. The first item always starts a section, because
                // sectionLetter starts as null.
                if (sectionItems != null) {
                    sectionItems.add(item);
                }
            }
            // Sections close only when a new letter appears, so the last one is added here. With
            // no matches, sectionItems stays null and no section is added.
            if (sectionItems != null) {
                sections.add(new Group(new HeaderItem(sectionLetter), sectionItems));
            }
            // Every result replaces the list, so a search that matches nothing shows an empty list.
            {
                ((CountryCodeState)this.state).codeList.setItems(sections);
                // It finds the first row whose id equals the selected id, scrolls to its section
                // and row indexes, and returns. Example: a selected code in the third row of the
                // second section gives position (1, 2).
                if (Texts.isEmpty(this.searchText)) {
                    final CountryCode selected = this.selectedCode;
                    if (selected != null) {
                        final String selectedId = selected.getId();
                        for (int i = 0; i < sections.size(); ++i) {
                            final List children = (List)((Group)sections.get(i)).children;
                            for (int j = 0; j < children.size(); ++j) {
                                if (((CountryCodeItem)children.get(j)).code.getId().equals(selectedId)) {
                                    final ItemPosition position = new ItemPosition(i, j);
                                    ((CountryCodeState)this.state).codeList.scrollTo(position);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void onCommand(final Command command) {
        final Command phoneCodeCommand = (PhoneCodeCommand)command;
        // The branches follow the declaration order of PhoneCodeCommand.Kind: 0 is search text, 1
        // is a selection and 2 is a scheduler. Any other kind is ignored.
        final int ordinal = ((PhoneCodeCommand.Kind)phoneCodeCommand.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.scheduler = (Scheduler)phoneCodeCommand.payload;
                }
            }
            else {
                // Records the code, drops any load still running and loads on the io scheduler.
                // ListUpdater kind 1 then replaces allCodes with the loaded list and refilters on
                // this.scheduler.
                final PhoneCodeCommand.Selection selection = (PhoneCodeCommand.Selection)phoneCodeCommand.payload;
                this.selectedCode = selection.country;
                final Disposable selectionSubscription = this.selectionSubscription;
                if (selectionSubscription != null) {
                    selectionSubscription.dispose();
                }
                this.selectionSubscription = Single.fromCallable(new LoadTask(this, selection)).subscribeOn(Schedulers.io()).observeOn(this.scheduler).subscribe(new ListUpdater(this, 1));
            }
        }
        else {
            // The search text is stored, mirrored into the search field and applied at once.
            final String text = this.searchText = (String)phoneCodeCommand.payload;
            ((CountryCodeState)this.state).searchText.text.set(text);
            this.applyFilter();
        }
    }
    
    /**
     * Merges three sources: close clicks become EXIT, search text changes become
     * SEARCH_TEXT_CHANGED, and list selections, mapped through SendAction with the extractor,
     * become PHONE_CODE_SELECTED.
     */
    @Override
    public Observable<PhoneCodeEvent> events() {
        final EventStream.Builder builder = new EventStream.Builder<>(EventFactories.PHONE_CODE);
        final Button closeButton = ((CountryCodeState)this.state).closeButton;
        final PhoneCodeEvent.Type exitType = PhoneCodeEvent.Type.EXIT;
        builder.addClicks(closeButton.clicks(), exitType);
        builder.addTextChanges(((CountryCodeState)this.state).searchText, PhoneCodeEvent.Type.SEARCH_TEXT_CHANGED);
        final Observable selections = ((CountryCodeState)this.state).codeList.selections;
        final PhoneCodeEvent.Type selectedType = PhoneCodeEvent.Type.PHONE_CODE_SELECTED;
        final SelectionExtractor extractor = SelectionExtractor.INSTANCE;
        final Observable selectionEvents = selections.map(new SendAction(builder, selectedType, extractor));
        // Added to sources directly, unlike the two sources above, which go through the builder's
        // helpers.
        builder.sources.add(selectionEvents);
        return builder.build();
    }
    
    @Override
    public void start() {
        super.start();
        // Each emission sorts allCodes again and refilters. The emitted value itself is not used.
        this.searchSubscription = this.updates.subscribe(new ListUpdater(this, 0));
    }
    
    @Override
    public void stop() {
        // Disposes both subscriptions so that no load or update reaches the list after stopping.
        // Either one may still be null.
        super.stop();
        final Disposable selectionSubscription = this.selectionSubscription;
        if (selectionSubscription != null) {
            selectionSubscription.dispose();
        }
        final Disposable searchSubscription = this.searchSubscription;
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
    }
    
    @Override
    public Bindable createState() {
        // The casts of state to CountryCodeState throughout this class expect this type.
        return new CountryCodeState(this);
    }
    
    /**
     * One country row in the list. The diff callbacks expect the other item to be a
     * CountryCodeItem too.
     */
    public static class CountryCodeItem implements DiffItem, country.CountryCodeRow
    {
        public final boolean featured;
        public final CountryCode code;
        /** The same code and mark under the names the row binder reads (featured marks the selected code). */
        public final CountryCode country;
        public final boolean selected;
        
        public CountryCodeItem(final CountryCode code, final boolean featured) {
            this.code = code;
            this.featured = featured;
            this.country = code;
            this.selected = featured;
        }

        @Override
        public CountryCode code() {
            return code;
        }

        @Override
        public String toString() {
            // Adds a marker in front when the row is featured.
            return (featured ? "\u2713 " : "") + code;
        }
        
        @Override
        public Object getType() {
            return CountryCodeView.ItemType.ITEM;
        }
        
        @Override
        public boolean isSameItem(final DiffItem other) {
            final CountryCodeItem item = (CountryCodeItem)other;
            // Rows count as the same item when their code ids match, so a change of name keeps the
            // row's identity.
            return this.code.getId().equals(item.code.getId());
        }
        
        @Override
        public boolean hasSameContent(final DiffItem other) {
            final CountryCodeItem item = (CountryCodeItem)other;
            // Content differs when the name or the featured flag differs, so changing the
            // selection redraws both the old and the new row.
            return Texts.equal(this.code.getName(), item.code.getName()) && this.featured == item.featured;
        }
    }
    
    /**
     * Section header whose title is the first letter shared by its rows.
     */
    public static class HeaderItem implements DiffItem
    {
        public final String title;
        
        public HeaderItem(final String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
        
        @Override
        public Object getType() {
            return CountryCodeView.ItemType.HEADER;
        }
        
        @Override
        public boolean isSameItem(final DiffItem other) {
            // Headers have no id, so identity is the title: two headers with the same letter count
            // as one item.
            return this.hasSameContent(other);
        }
        
        @Override
        public boolean hasSameContent(final DiffItem other) {
            return Texts.equal(((HeaderItem)other).title, this.title);
        }
    }
}
