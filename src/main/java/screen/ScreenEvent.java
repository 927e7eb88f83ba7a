package screen;

/** An event of a screen that has no events of its own (the side menu reports through its fields). */
public class ScreenEvent implements app.mvp.Event {
}
