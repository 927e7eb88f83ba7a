/*
 * Holds the review screen's bound fields, each built in the constructor from a getter or extractor
 * naming the matching view widget. ReviewPresenter sets their initial state and suppliers, writes
 * trip and rating data into them, and reads their clicks and changes as events.
 */
package app.review;

import accessors.ViewAccessors;

import app.topup.FieldExtractor;

import binding.ModelOwner;
import binding.SimpleElement;
import binding.ViewModel;

import getters.ViewGetters;

import screens.BaseModel;

public class ReviewModel extends BaseModel<ReviewView> {

	/**
	 * Shown by the presenter only while the rating is zero or below.
	 */
	public SimpleElement tipPanel;
	/**
	 * Set by the presenter to an image picked from the trip's payment status and type, or to null.
	 */
	public ViewModel<ReviewView, ReviewView>.ImageField paymentImage;

	/**
	 * Starts hidden and disabled; the presenter turns its clicks into EXIT events.
	 */
	public ViewModel<ReviewView, ReviewView>.ButtonField exitButton;
	public ViewModel<ReviewView, ReviewView>.LabeledButtonField tripDetailsButton;
	public ViewModel<ReviewView, ReviewView>.TextField tripText;
	public ViewModel<ReviewView, ReviewView>.TextField scoreLabel;
	/**
	 * Holds the rating as a float; the presenter stores integer scores here, so 4 becomes 4.0f.
	 */
	public ViewModel<ReviewView, ReviewView>.ValueField<Float> scoreField;

	/**
	 * Created through createTextInput rather than a constructor; the presenter sets its hint
	 * supplier and a 250-character pattern.
	 */
	public ViewModel<ReviewView, ReviewView>.InputField commentInput;

	public ViewModel<ReviewView, ReviewView>.LabeledButtonField doneButton;

	public ReviewModel(ModelOwner<ReviewView> presenter) {
		super(presenter);
		exitButton = new ButtonField(FieldExtractor.reviewStatusExtractor);
		tripDetailsButton = new LabeledButtonField(ViewGetters.detailsButton);
		tipPanel = new SimpleElement<>(this, ViewAccessors.hintPanel);
		paymentImage = new ImageField(FieldExtractor.tipExtractor);
		tripText = new TextField(ViewGetters.tripLabel);
		scoreLabel = new TextField(ViewAccessors.ratingLabel);
		scoreField = new ValueField<>(FieldExtractor.scoreExtractor);
		commentInput = createTextInput(ViewGetters.commentInput);
		doneButton = new LabeledButtonField(ViewAccessors.doneButton);
	}
}
