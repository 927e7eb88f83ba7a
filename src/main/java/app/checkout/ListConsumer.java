/*
 * Consumer for CardListPresenter streams, chosen by variant: 0 turns a card collection into list
 * items and sends a SHOW_CARDS command, any other variant stores the value as the matched card and
 * closes the screen.
 */
package app.checkout;

import app.connection.MappingFunction;

import commands.CardsCommand;

import orders.OrderEvent;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import util.Transform;

public final class ListConsumer implements Consumer {
    public final int variant;
    public final CardListPresenter presenter;

    public ListConsumer(CardListPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch(this.variant) {
            case 0: {
                CardListPresenter presenter = this.presenter;
                Collection collection = (Collection) value;
                // Each element goes through a MappingFunction bound to the presenter, and the
                // resulting list is wrapped in CardsCommand.Cards.
                List list = Transform.map(collection, new MappingFunction(presenter));
                presenter.send(new CardsCommand(CardsCommand.Type.SHOW_CARDS, new CardsCommand.Cards(list)));
                return;
            }
            default: {
                CardListPresenter presenter = this.presenter;
                presenter.matchedCard = (OrderEvent) value;
                presenter.close();
                return;
            }
        }
    }
}
