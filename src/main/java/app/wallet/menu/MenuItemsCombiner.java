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

import screen.MenuScreen;

import util.Strings;
import util.Tuple;

import widget.StatusText;

/**
 * Builds the menu row keys from eight inputs and binds each key to a list row.
 */
public final class MenuItemsCombiner implements Function8, ItemBinder {
    public final WalletMenuPresenter presenter;

    public MenuItemsCombiner(WalletMenuPresenter presenter, int subType) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object preAuth, Object hasLogin, Object isOnboarding, Object isCorpMode, Object tryPaymentEvent, Object offers, Object lastPaymentCardLiveData, Object preferencesPaymentCardLiveData) {
        WalletMenuPresenter presenter = this.presenter;
        ContactOptions contactOptions = ((MenuScreen) presenter.getState()).contactOptions;
        boolean isPreAuth = (Boolean) preAuth;
        boolean hasLoggedIn = (Boolean) hasLogin;
        boolean hasPreferencesPaymentCard = (Boolean) preferencesPaymentCardLiveData;
        Object payload = null;
        PaymentCard card = (PaymentCard) ((Optional) isOnboarding).orElse(null);
        boolean hasOffers = !((List) offers).isEmpty();
        boolean c = (Boolean) isCorpMode;
        String lastPaymentCardDescription = (String) ((Optional) lastPaymentCardLiveData).orElse(null);
        // The payload starts as the first offer's title, or null, and may be replaced by a Tuple
        // below. bind checks for both shapes.
        OrderEvent firstOffer = presenter.accountStore.findFirstOffer((List) offers);
        if (firstOffer != null) {
            payload = firstOffer.title();
        }
        LinkedList<ItemKey> items = new LinkedList<>();
        if (isPreAuth || hasLoggedIn) {
            // With a selected card, or with no onboarding key, the row carries Tuple(card,
            // keyMissing). For example, with no card and no key it is Tuple(null, true).
            if (card != null || !hasPreferencesPaymentCard) {
                payload = new Tuple<>(card, !hasPreferencesPaymentCard);
            }
            items.add(new ItemKey(1, payload));
        } else if (hasOffers || c) {
            items.add(new ItemKey(1, payload));
        }
        // Rows 2 to 4 are always present, in this order.
        items.add(new ItemKey(2));
        items.add(new ItemKey(3));
        items.add(new ItemKey(4));
        // Row 5 needs at least one non-empty contact channel. The non-short-circuit | gives the
        // same result as ||.
        if (Strings.isNotEmpty(contactOptions.viber) | Strings.isNotEmpty(contactOptions.telegram) | Strings.isNotEmpty(contactOptions.phone) | Strings.isNotEmpty(contactOptions.whatsapp) | Strings.isNotEmpty(contactOptions.email) | Strings.isNotEmpty(contactOptions.messenger) | Strings.isNotEmpty(contactOptions.website) | Strings.isNotEmpty(contactOptions.chat)) {
            items.add(new ItemKey(5));
        }
        if (lastPaymentCardDescription != null) {
            items.add(new ItemKey(6));
        }
        return items;
    }

    @Override
    public void bind(Object rowKey, ListItem row) {
        WalletMenuPresenter presenter = this.presenter;
        ItemKey k = (ItemKey) rowKey;
        ItemListView.Row r = (ItemListView.Row)row;
        Texts settings = presenter.holder.settings.texts();
        String desc;
        switch (EnumValues.ordinalOf(k.type)) {
            case 0:
                desc = settings.walletItemTitle();
                break;
            case 1:
                desc = settings.secondItemTitle();
                break;
            case 2:
                desc = settings.thirdItemTitle();
                break;
            case 3:
                desc = settings.fourthItemTitle();
                break;
            case 4:
                desc = settings.fifthItemTitle();
                break;
            case 5:
                desc = settings.shareItemTitle();
                break;
            default:
                desc = null;
        }
        String state = null;
        ConfigHolder h = presenter.holder;
        // Only row type 1 has a value text. A String payload is shown as is, a card is formatted,
        // and a Tuple(null, true) shows walletHint.
        if (k.type == 1) {
            if (k.payload instanceof String) {
                state = (String) k.payload;
            } else {
                Tuple<PaymentCard, Boolean> payload = (Tuple<PaymentCard, Boolean>) k.payload;
                if (payload != null) {
                    PaymentCard pc = payload.first;
                    if (pc != null) {
                        state = h.settings.cardFormatter().format(pc);
                    } else if (payload.second) {
                        state = h.settings.texts().walletHint();
                    }
                }
            }
        }
        r.title().setValue(desc);
        r.value().setValue(state);
        StatusText status = r.value();
        // The status is set on every bind, so it always matches this key. Only Tuple(null, true)
        // shows SUCCESS.
        StatusText.Status s = StatusText.Status.NORMAL;
        if (k.type == 1) {
            if (!(k.payload instanceof String)) {
                Tuple<PaymentCard, Boolean> payload = (Tuple<PaymentCard, Boolean>) k.payload;
                if (payload != null) {
                    PaymentCard pc = payload.first;
                    if (pc == null && payload.second) {
                        s = StatusText.Status.SUCCESS;
                    }
                }
            }
        }
        status.setStatus(s);
    }
}
