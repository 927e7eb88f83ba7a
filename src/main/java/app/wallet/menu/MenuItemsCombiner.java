/*
 * Builds and renders the wallet menu list. apply is the combineLatest combiner in
 * WalletMenuPresenter.onStart: from eight latest values it builds the ordered ItemKey list that
 * MenuActionConsumer kind 0 puts into the status field. bind then fills one row per key with a
 * title from presenter.holder's texts. Only the type 1 row also gets a value and status, taken
 * from its payload. That payload is an offer title string, a card/hint tuple, or null.
 */
package app.wallet.menu;

import app.items.ItemKey;
import app.items.ItemListView;

import enums.EnumValues;

import i18n.Texts;

import io.reactivex.functions.Function8;

import java.util.Optional;

import java.util.LinkedList;
import java.util.List;

import listing.ItemBinder;
import lists.ListItem;

import model.ContactOptions;
import model.PaymentCard;

import orders.OrderEvent;


import util.Strings;
import util.Tuple;

import widget.StatusText;

public final class MenuItemsCombiner implements Function8, ItemBinder {
    public final WalletMenuPresenter presenter;

    public MenuItemsCombiner(WalletMenuPresenter presenter, int subType) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object hasWallets, Object walletActive, Object selectedCard, Object hasActiveOrders, Object orderChange, Object offers, Object referralCode, Object onboardingStored) {
        // The arguments arrive in the order of the combineLatest sources and are cast back here,
        // so a source emitting a different type fails with a ClassCastException.
        ContactOptions contactOptions = presenter.getState().contactOptions;
        boolean walletsExist = (Boolean) hasWallets;
        boolean isWalletActive = (Boolean) walletActive;
        boolean onboardingKeyStored = (Boolean) onboardingStored;
        Object payload = null;
        PaymentCard card = (PaymentCard) ((Optional) selectedCard).orElse(null);
        boolean hasOffers = !((List) offers).isEmpty();
        boolean activeOrdersExist = (Boolean) hasActiveOrders;
        String code = (String) ((Optional) referralCode).orElse(null);
        // The first offer's title is the default payload for the type 1 row. A wallet with a card
        // or a missing onboarding key replaces it below.
        OrderEvent firstOffer = presenter.offerQuery.findFirstOffer((List) offers);
        if (firstOffer != null) {
            payload = firstOffer.title();
        }
        LinkedList<ItemKey> items = new LinkedList<>();
        if (walletsExist || isWalletActive) {
            // Example: wallet active, no card and no onboarding key stored gives payload (null,
            // true), which bind shows as the wallet hint. With a card the tuple holds it; with no
            // card and the key stored, the offer title or null stays.
            if (card != null || !onboardingKeyStored) {
                payload = new Tuple<>(card, !onboardingKeyStored);
            }
            items.add(new ItemKey(1, payload));
        } else if (hasOffers || activeOrdersExist) {
            items.add(new ItemKey(1, payload));
        }
        // Items 2 to 4 are always present.
        items.add(new ItemKey(2));
        items.add(new ItemKey(3));
        items.add(new ItemKey(4));
        // The contact item appears when at least one of the eight contact channels is non-empty;
        // the non-short-circuit | checks all eight but gives the same result as ||.
        if (Strings.isNotEmpty(contactOptions.viber) | Strings.isNotEmpty(contactOptions.telegram) | Strings.isNotEmpty(contactOptions.phone) | Strings.isNotEmpty(contactOptions.whatsapp) | Strings.isNotEmpty(contactOptions.email) | Strings.isNotEmpty(contactOptions.messenger) | Strings.isNotEmpty(contactOptions.website) | Strings.isNotEmpty(contactOptions.chat)) {
            items.add(new ItemKey(5));
        }
        // The share item needs a referral code; an empty Optional leaves it out.
        if (code != null) {
            items.add(new ItemKey(6));
        }
        return items;
    }

    @Override
    public void bind(Object rowKey, ListItem row) {
        ItemKey key = (ItemKey) rowKey;
        ItemListView.Row itemRow = (ItemListView.Row)row;
        // Reads presenter.holder, which onStart sets before it installs this binder.
        Texts texts = presenter.holder.settings.texts();
        String title;
        // Titles are picked by the ordinal of key.type; ordinals past 5 get a null title.
        switch (EnumValues.ordinalOf(key.type)) {
            case 0:
                title = texts.walletItemTitle();
                break;
            case 1:
                title = texts.secondItemTitle();
                break;
            case 2:
                title = texts.thirdItemTitle();
                break;
            case 3:
                title = texts.fourthItemTitle();
                break;
            case 4:
                title = texts.fifthItemTitle();
                break;
            case 5:
                title = texts.shareItemTitle();
                break;
            default:
                title = null;
        }
        String value = null;
        ConfigHolder holder = presenter.holder;
        // Only the type 1 row gets a value. A string payload is shown as is; a tuple shows the
        // formatted card, or the wallet hint when no card is set and the flag is true.
        if (key.type == 1) {
            if (key.payload instanceof String) {
                value = (String) key.payload;
            } else {
                Tuple<PaymentCard, Boolean> payload = (Tuple<PaymentCard, Boolean>) key.payload;
                if (payload != null) {
                    PaymentCard paymentCard = payload.first;
                    if (paymentCard != null) {
                        value = holder.settings.cardFormatter().format(paymentCard);
                    } else if (payload.second) {
                        value = holder.settings.texts().walletHint();
                    }
                }
            }
        }
        itemRow.title().setValue(title);
        itemRow.value().setValue(value);
        StatusText status = itemRow.value();
        StatusText.Status shown = StatusText.Status.NORMAL;
        // Only the wallet-hint case is shown as SUCCESS; every other row is set to NORMAL
        // explicitly.
        if (key.type == 1) {
            if (!(key.payload instanceof String)) {
                Tuple<PaymentCard, Boolean> payload = (Tuple<PaymentCard, Boolean>) key.payload;
                if (payload != null) {
                    PaymentCard paymentCard = payload.first;
                    if (paymentCard == null && payload.second) {
                        shown = StatusText.Status.SUCCESS;
                    }
                }
            }
        }
        status.setStatus(shown);
    }
}
