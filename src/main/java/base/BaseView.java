package base;

/** The view contract of a base.BaseViewModel view (served by binding.BoundView). */
public interface BaseView {
}
