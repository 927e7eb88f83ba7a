package app.review;

import accessors.ViewAccessors;

import app.topup.FieldExtractor;

import binding.ModelOwner;
import binding.SimpleElement;
import binding.ViewModel;

import getters.ViewGetters;

import screens.BaseModel;

/**
 * Model for the review screen. Each field binds one ReviewView widget through the accessor or
 * getter passed to it.
 */
public class ReviewModel extends BaseModel<ReviewView> {

	public SimpleElement tipSwitch;
	public ViewModel<ReviewView, ReviewView>.ImageField photoInput;

	public ViewModel<ReviewView, ReviewView>.ButtonField ratingInput;
	public ViewModel<ReviewView, ReviewView>.LabeledButtonField commentInput;
	public ViewModel<ReviewView, ReviewView>.TextField ratingChanges;
	public ViewModel<ReviewView, ReviewView>.TextField commentChanges;
	public ViewModel<ReviewView, ReviewView>.ValueField<Float> scoreField;

	public ViewModel<ReviewView, ReviewView>.InputField reviewChanges;

	public ViewModel<ReviewView, ReviewView>.LabeledButtonField doneInput;

	/**
	 * ReviewPresenter sets suppliers, visibility and the comment pattern on these fields, so every
	 * field must be assigned here.
	 */
	public ReviewModel(ModelOwner<ReviewView> presenter) {
		super(presenter);
		ratingInput = new ButtonField(FieldExtractor.reviewStatusExtractor);
		commentInput = new LabeledButtonField(ViewGetters.detailsButton);
		tipSwitch = new SimpleElement<>(this, ViewAccessors.hintPanel);
		photoInput = new ImageField(FieldExtractor.tipExtractor);
		ratingChanges = new TextField(ViewGetters.tripLabel);
		commentChanges = new TextField(ViewAccessors.ratingLabel);
		scoreField = new ValueField<>(FieldExtractor.scoreExtractor);
		reviewChanges = createTextInput(ViewGetters.commentInput);
		doneInput = new LabeledButtonField(ViewAccessors.doneButton);
	}
}
